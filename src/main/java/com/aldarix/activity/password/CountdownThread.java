/*
 * Counts down 90 seconds on a background thread, posting each remaining second to
 * PhoneFindActivity's timerHandler as a what=1 message, then a what=0 message at zero.
 */
package com.aldarix.activity.password;

import android.os.Message;

class CountdownThread extends Thread{
	final PhoneFindActivity activity;
	CountdownThread(PhoneFindActivity activity){
		this.activity=activity;
	}
	@Override
	public void run() {
		super.run();
		int left = 90;
		while (true) {
			if (left > 0) {
				// The count drops before sending, so the first message carries 89 and the last
				// carries 0, about one second apart.
				left--;
				Message m = new Message();
				m.what =1;
				m.obj = left;
				activity.timerHandler.sendMessage(m);
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				break;
			}
		}
		Message msg = new Message();
		msg.what = 0;
		activity.timerHandler.sendMessage(msg);
	}
}
