package com.aldarix.activity;

import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the image at avatarUrl on a background thread, keeps the bitmap and its saved file
 * on the activity, then posts 38183. On a failure 38183 is posted all the same, and the login goes
 * on without the avatar.
 */
class LoginImageThread extends Thread {
	final LoginActivity activity;

	LoginImageThread(LoginActivity activity) {
		this.activity = activity;
	}

	public void run() {
		super.run();
		try {
			URL url = new URL(activity.avatarUrl);
			InputStream is = new BufferedInputStream(url.openStream());
			activity.captureBitmap = BitmapFactory.decodeStream(is);
			activity.cacheFile = LoginActivity.saveBitmapToFile(activity.captureBitmap);
			is.close();
			activity.handler.sendEmptyMessage(38183);
		} catch (Exception e) {
			e.printStackTrace();
			activity.handler.sendEmptyMessage(38183);
		}
	}
}
