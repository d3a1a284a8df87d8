/*
 * Drives EmailTwoActivity's resend button: each tick writes the remaining whole seconds into its
 * label and secondsLeft, and finishing restores the label and makes the button clickable again.
 */
package com.aldarix.activity.password;

import android.os.CountDownTimer;

/**
 * 倒计时
 * */
class EmailCountDownTimer extends CountDownTimer {
	
	final EmailTwoActivity activity;

	public EmailCountDownTimer(EmailTwoActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity=activity;
	}


	@Override
	public void onFinish() {
		activity.sendCodeButton.setText("重新获取验证码");
		activity.secondsLeft = 0;
		activity.sendCodeButton.setClickable(true);
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division floors the value, so 89,400 ms left shows as 89s.
		activity.secondsLeft = millisUntilFinished/1000;
		activity.sendCodeButton.setText(activity.secondsLeft + "s后重新获取");
		activity.secondsLeft--;
	}
	
}
