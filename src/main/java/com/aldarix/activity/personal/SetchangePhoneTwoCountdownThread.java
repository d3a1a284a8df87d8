package com.aldarix.activity.personal;

import android.os.Message;

/**
 * Background countdown for SetchangePhoneTwoActivity. It posts 90 what 1 ticks one second apart to
 * the activity's handler, then one what 0 message.
 */
class SetchangePhoneTwoCountdownThread extends Thread {
	
	final SetchangePhoneTwoActivity activity;
	SetchangePhoneTwoCountdownThread(SetchangePhoneTwoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		
		int i = 90;
		
		while (i > 0) {
			// With the pre-decrement, the first tick carries 89 and the last carries 0.
			i--;
	    	Message msg2 = new Message();
	    	msg2.what = 1;
	    	msg2.obj = i;
	    	activity.handler.sendMessage(msg2);
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
    	Message msg2 = new Message();
    	msg2.what = 0;
    	activity.handler.sendMessage(msg2);
		
	}

}
