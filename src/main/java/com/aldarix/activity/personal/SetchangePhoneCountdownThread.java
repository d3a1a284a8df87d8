package com.aldarix.activity.personal;

import android.os.Message;

/**
 * Counts down 90 seconds on a background thread, sending one what 1 message per second and a final
 * what 0 message through the activity's handler.
 */
class SetchangePhoneCountdownThread extends Thread {
	
	final SetchangePhoneActivity activity;
	SetchangePhoneCountdownThread(SetchangePhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		
		int i = 90;
		
		while (i > 0) {
			// i is lowered before it is sent, so the shown values run 89 through 0.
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
