package com.dravitia.webview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The game's web view. It lies hidden over the game view until the game shows it.
 */
public class GleeWebView extends WebView {
	private static GleeWebView mWebView = null;

	public GleeWebView(Context context) {
		super(context);
	}

	/**
	 * Creates the activity's web view once and adds it, hidden, to the activity's content.
	 */
	public static void init(Activity activity) {
		if (mWebView != null && mWebView.getContext() == activity) {
			return;
		}
		mWebView = new GleeWebView(activity);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setVisibility(View.GONE);
		activity.addContentView(mWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
