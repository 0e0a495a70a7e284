// Stand-in for the cocos2d-x engine's helper: only the initialisation flag that pet_android reads.
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	static boolean sInitOk = false;

	/**
	 * True once the engine's activity has run onCreate.
	 */
	public static boolean isInitOk() {
		return sInitOk;
	}
}
