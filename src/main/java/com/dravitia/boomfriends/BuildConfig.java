package com.dravitia.boomfriends;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
