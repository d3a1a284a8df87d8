/*
 * Stand-in for the Umeng share SDK's dialog and settings helpers.
 */
package com.umeng.socialize.utils;

import android.app.Dialog;
import android.content.Context;

public class DialogUtils {
	/** The SDK's settings: here just the app's package name. */
	public static String readConfig(Context context) {
		return context.getPackageName();
	}

	public static void showDialog(Dialog dialog) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
