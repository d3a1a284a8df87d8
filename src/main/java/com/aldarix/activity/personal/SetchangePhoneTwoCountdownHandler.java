/*
 * Updates sendMailButton from countdown ticks. Every what 1 tick shows the seconds with an "s"
 * suffix and keeps the button unclickable, and what 0 restores the label and allows clicks again.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class SetchangePhoneTwoCountdownHandler extends Handler {
	final SetchangePhoneTwoActivity activity;
	SetchangePhoneTwoCountdownHandler(SetchangePhoneTwoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
        switch (msg.what){
        case 0:
        	activity.sendMailButton.setText("获取验证码");
        	activity.sendMailButton.setClickable(true);
        	break;
        case 1:
        	activity.sendMailButton.setText("(" + msg.obj.toString() + ")s重新获取");
        	activity.sendMailButton.setClickable(false);
                
        	break;
        }
	}
}
