/*
 * Updates the send-code button from countdown messages. What 1 shows the seconds left from
 * msg.obj, e.g. "(89)重新获取". What 0 restores the label and makes the button clickable again.
 */
package com.aldarix.activity;

import android.os.Handler;
import android.os.Message;

class RegisterCodeHandler extends Handler {
	final RegisterActivity activity;

	RegisterCodeHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.sendCodeButton.setText("(" + msg.obj.toString() + ")重新获取");
			break;
		case 0:
			activity.sendCodeButton.setText("获取验证码");
			activity.sendCodeButton.setClickable(true);
			break;
		}
	}
}
