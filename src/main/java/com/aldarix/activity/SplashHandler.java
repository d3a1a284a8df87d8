/*
 * Routes the splash screen's delayed messages: 1000 opens the home screen and 1001 opens the guide
 * screen. Any other code only reaches the base handler.
 */
package com.aldarix.activity;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1000:
			activity.openHomeScreen();
			break;
		case 1001:
			activity.openGuideScreen();
			break;
		}
		super.handleMessage(msg);
	}
}
