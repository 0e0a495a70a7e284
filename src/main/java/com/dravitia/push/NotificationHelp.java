package com.dravitia.push;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelp {
	private static NotificationManager mNotificationManager;

	/**
	 * Keeps the notification manager and clears the notifications shown before the app was opened.
	 */
	public static void init(Context context) {
		mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.cancelAll();
	}
}
