/*
 * Handles countdown messages for sendEmailButton. A what 1 tick shows the remaining seconds in
 * brackets, and what 0 restores "获取验证码" and makes the button clickable.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class SetupEmailCountdownHandler extends Handler {
	final SetupEmailActivity activity;
	SetupEmailCountdownHandler(SetupEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what){
        case 0:
        	activity.sendEmailButton.setText("获取验证码");
        	activity.sendEmailButton.setClickable(true);
        	break;
        case 1:
        	activity.sendEmailButton.setText("(" + msg.obj.toString() + ")重新获取");
                
        	
        	break;
        }
	}

}
