/*
 * Stand-in for the Umeng share SDK's logger.
 */
package com.umeng.socialize.utils;

import android.util.Log;

public class LogUtils {
	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
