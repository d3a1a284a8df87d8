/*
 * Counts down 90 seconds and posts a what-1 message with the seconds left once per second,
 * carrying 89 first and 0 last. A final what-0 message resets the button. An interrupted sleep is
 * printed and the count goes on.
 */
package com.aldarix.activity;

import android.os.Message;

class RegisterCountdownThread extends Thread {
	final RegisterActivity activity;

	RegisterCountdownThread(RegisterActivity activity) {
		this.activity = activity;
	}

	public void run() {
		super.run();
		int secondsLeft = 90;
		for (int i = secondsLeft; i > 0; i--) {
			secondsLeft = secondsLeft - 1;
			Message msg = new Message();
			msg.what = 1;
			msg.obj = secondsLeft;
			activity.handler.sendMessage(msg);
			try {
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Message msg = new Message();
		msg.what = 0;
		activity.handler.sendMessage(msg);
	}
};
