/*
 * Drives a 90-second resend lockout. Each pass decrements first, so the handler receives 89, 88
 * down to 0 a second apart, then a final what 0 that restores the button.
 */
package com.aldarix.activity.personal;

import android.os.Message;

class UpdateEmailCountdownThread extends Thread {
	final UpdateEmailActivity activity;
	
	UpdateEmailCountdownThread(UpdateEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		super.run();
		int i = 90;
		while (i > 0) {
			Message message = new Message();
			i --;
			message.what = 1;
			message.obj = i;
			activity.countdownHandler.sendMessage(message);
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		Message message = new Message();
		message.what = 0;
		activity.countdownHandler.sendMessage(message);
	}
}
