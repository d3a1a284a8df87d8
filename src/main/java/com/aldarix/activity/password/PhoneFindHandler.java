/*
 * Applies CountdownThread's messages to the activity's code button. what=1 shows the remaining
 * seconds, e.g. "(42)重新获取". what=0 restores the original label and makes the button clickable.
 */
package com.aldarix.activity.password;

import android.os.Handler;
import android.os.Message;

class PhoneFindHandler extends Handler {
	final PhoneFindActivity activity;
	
	PhoneFindHandler(PhoneFindActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.getCodeButton.setText("获取验证码");
			activity.getCodeButton.setClickable(true);
			break;
		case 1:
			activity.getCodeButton.setText("("+msg.obj.toString()+")"+"重新获取");
			break;
		default:
			break;
		}
	}
}
