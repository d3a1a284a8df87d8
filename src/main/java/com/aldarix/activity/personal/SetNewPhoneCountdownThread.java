/*
 * Thread that runs a 90-second countdown and posts each step to the activity's handler. The
 * handler applies the button text changes, so this thread never touches the views itself.
 */
package com.aldarix.activity.personal;

import android.os.Message;

class SetNewPhoneCountdownThread extends Thread {
	
	final SetNewPhoneActivity activity;
	SetNewPhoneCountdownThread(SetNewPhoneActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		super.run();
		
		// counts down 90 seconds, posting the remaining seconds once per second
		int i = 90;
		
		while (i > 0) {
			// Decrementing before posting sends 89 down to 0, not 90 down to 1.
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
