/*
 * When the timer ends, opens the home screen with a right-in, left-out slide and finishes the logo
 * activity; ticks are ignored. SplashLogoActivity starts it with 2000 ms in total and 1000 ms
 * ticks.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.content.Intent;
import android.os.CountDownTimer;

class SplashCountDownTimer extends CountDownTimer {
	final SplashLogoActivity activity;

	SplashCountDownTimer(SplashLogoActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

	@Override
	public void onFinish() {
		Intent intent = new Intent();
		intent.setClass(activity, HomeMainActivity.class);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.in_right, R.anim.out_left);
		activity.finish();
	}

}
