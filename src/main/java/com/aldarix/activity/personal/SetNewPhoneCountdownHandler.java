/*
 * Drives the send-code button from countdown messages. A what 1 tick writes the remaining seconds
 * into the label, and what 0 restores "获取验证码" and makes the button clickable again.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class SetNewPhoneCountdownHandler extends Handler {
	final SetNewPhoneActivity activity;
	SetNewPhoneCountdownHandler(SetNewPhoneActivity activity) {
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
