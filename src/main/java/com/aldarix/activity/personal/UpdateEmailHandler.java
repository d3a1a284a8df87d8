/*
 * Handles countdown messages on the thread that built the activity. For example, what 1 puts
 * "(42)" before the retry label, and what 0 resets the text and clickability.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class UpdateEmailHandler extends Handler {
	final UpdateEmailActivity activity;

	UpdateEmailHandler(UpdateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton.setClickable(true);
			break;
		case 1:
			String message = msg.obj.toString();
			activity.sendCodeButton.setText("(" + message + ")" + "重新获取");
			break;
		}
	}
}
