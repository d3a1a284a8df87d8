/*
 * Applies countdown messages to NewEmailActivity's send button on the handler's thread: what 1
 * puts the remaining seconds in brackets before the retry label, and what 0 restores the
 * fetch-code label and clickability.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class NewEmailHandler extends Handler {
	final NewEmailActivity activity;

	NewEmailHandler(NewEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String message = msg.obj.toString();
			activity.sendButton.setText("(" + message + ")" + "重新获取");
			break;
		case 0:
			activity.sendButton.setText("获取验证码");
			activity.sendButton.setClickable(true);
			break;
		}
	}
}
