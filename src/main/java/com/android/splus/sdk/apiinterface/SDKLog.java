/*
 * Gates android.util.Log debug output behind one static switch that starts off, so nothing is
 * logged until it is turned on.
 */
package com.android.splus.sdk.apiinterface;

import android.util.Log;

/** Debug log of the SDK, written only while debug is switched on (PayManager.setDBUG). */
public class SDKLog {
	private static boolean debug = false;

	public static void setDebug(boolean debug) {
		SDKLog.debug = debug;
	}

	public static void d(String tag, String msg) {
		if (debug) {
			Log.d(tag, msg);
		}
	}
}
