// Stand-in for the Facebook SDK: its client sends to Facebook's servers, which no machine here may
// reach. Initialising it only goes to the log.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
	public static synchronized void sdkInitialize(Context applicationContext) {
		Log.d("FacebookSdk", "sdkInitialize " + applicationContext.getPackageName());
	}
}
