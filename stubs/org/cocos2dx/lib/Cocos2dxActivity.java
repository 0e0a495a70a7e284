// Stand-in for the cocos2d-x engine's activity: the engine itself (native renderer, GL thread, Lua
// state) is not part of this source. It keeps only the members that pet_android calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxHelper.sInitOk = true;
	}

	/**
	 * Adds the engine's game view, filling the layout it is given.
	 */
	public void init(ResizeLayout frameLayout) {
		GLSurfaceView glSurfaceView = new GLSurfaceView(this);
		frameLayout.addView(glSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The stand-in has no GL thread, so the runnable runs on the UI thread.
	 */
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
