// Stand-in for the Facebook SDK's app events logger: each event goes to the log with its values,
// and nothing is sent.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {
	private static final String TAG = "AppEventsLogger";

	public static AppEventsLogger newLogger(Context context) {
		return new AppEventsLogger();
	}

	public static void activateApp(Context context) {
		Log.d(TAG, "activateApp " + context.getPackageName());
	}

	public static void deactivateApp(Context context) {
		Log.d(TAG, "deactivateApp " + context.getPackageName());
	}

	public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
		Log.d(TAG, "logPurchase " + purchaseAmount + " " + currency.getCurrencyCode());
	}

	public void logEvent(String eventName, Bundle parameters) {
		Log.d(TAG, "logEvent " + eventName + " " + parameters);
	}

	public void logEvent(String eventName) {
		logEvent(eventName, null);
	}
}
