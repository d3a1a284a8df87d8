/*
 * Runs a 90-second countdown off the UI thread and delivers each step through the activity's
 * countdownHandler. That handler, not this thread, changes the button.
 */
package com.aldarix.activity.personal;

import android.os.Message;

class SetupEmailCountdownThread extends Thread {
	final SetupEmailActivity activity;
	SetupEmailCountdownThread(SetupEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		
		int i = 90;
		
		while (i > 0) {
			// Because i drops before it is sent, the posted seconds run 89, 88, … 0.
			i--;
			
	    	Message msg2 = new Message();
	    	msg2.what = 1;
	    	msg2.obj = i;
	    	activity.countdownHandler.sendMessage(msg2);
			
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
    	activity.countdownHandler.sendMessage(msg2);
		
	}
}
