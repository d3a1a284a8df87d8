/*
 * Splash screen that starts push messaging and, after one second, moves on to the home or guide
 * screen. scheduleNextScreen reads the isFirstIn preference and queues message 1000 or 1001 on
 * SplashHandler. That handler calls openHomeScreen or openGuideScreen, and each of these starts
 * its activity and finishes this one, so back does not return here.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.aldarix.activity.baiduipush.PushUtils;

public class SplashActivity extends Activity {

	private Handler handler = new SplashHandler(this);

	boolean firstIn = false;

	private void scheduleNextScreen() {
		SharedPreferences sp = getSharedPreferences("first_pref", MODE_PRIVATE);
		firstIn = sp.getBoolean("isFirstIn", true);
		if (!firstIn) {
			// If isFirstIn is false, message 1000 after 1000 ms opens the home screen. On a first
			// run, or when no value is stored, message 1001 opens the guide.
			handler.sendEmptyMessageDelayed(1000, 1000);
		} else {
			handler.sendEmptyMessageDelayed(1001, 1000);
		}
	}

	final void openHomeScreen() {
		startActivity(new Intent(SplashActivity.this, HomeMainActivity.class));
		finish();
	}
	
	final void openGuideScreen() {
		startActivity(new Intent(SplashActivity.this, GuideActivity1.class));
		finish();
	}

	/**
	 * Starts push work with the api_key read through PushUtils.readMetaData, then registers a
	 * custom notification builder under id 1. Its layout, view ids and drawable are looked up by
	 * name at runtime, so a renamed resource yields id 0 instead of a compile error.
	 */
	private void initPushService() {
		PushUtils.logText = PushUtils.readLogText(getApplicationContext());
		Resources resource = this.getResources();
		String pkgName = this.getPackageName();
		PushManager.startWork(getApplicationContext(), 0, PushUtils.readMetaData(this, "api_key"));
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(resource.getIdentifier("notification_custom_builder", "layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName), resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));

		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));

		cBuilder.setNotificationSound(Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString());
		PushManager.setNotificationBuilder(this, 1, cBuilder);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		scheduleNextScreen();
		initPushService();
	}
	
}
