package com.dravitia.push;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationHelp {
	/**
	 * Clears the notifications shown before the app was opened.
	 */
	public static void init(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}
}
