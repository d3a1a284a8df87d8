/*
 * Updates sendCodeButton from countdown messages. On a what 1 tick it shows the remaining seconds
 * in brackets, and on what 0 it restores the original label and re-enables clicks.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class SetchangePhoneCountdownHandler extends Handler {
	final SetchangePhoneActivity activity;
	SetchangePhoneCountdownHandler(SetchangePhoneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what){
        case 0:
        	activity.sendCodeButton.setText("获取验证码");
        	activity.sendCodeButton.setClickable(true);
        	break;
        case 1:
        	activity.sendCodeButton.setText("(" + msg.obj.toString() + ")重新获取");
                
        	
        	break;
        }
	}
}
