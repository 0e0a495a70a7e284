package com.dravitia.pet;

import android.content.Context;

/**
 * Holds the application context for the HTTP-DNS lookups of the game's requests.
 */
public class NetworkRequestUsingHttpDNS {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context.getApplicationContext();
	}
}
