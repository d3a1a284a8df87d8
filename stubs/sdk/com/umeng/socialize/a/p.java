/*
 * Stand-in for the Umeng social SDK's background task (obfuscated a.p): b() runs on a background
 * thread, then a(result) runs on the main thread.
 */
package com.umeng.socialize.a;

import android.os.Handler;
import android.os.Looper;

public abstract class p {

	protected void a(Object result) {
	}

	protected abstract Object b();

	public void execute() {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				final Object result = b();
				main.post(new Runnable() {
					public void run() {
						a(result);
					}
				});
			}
		}.start();
	}
}
