/*
 * Runs AppUpdateModel.downloadFile off the main thread and reports to the model's handler. Success
 * sends what 1 with the file path, and failure sends what 0 with no object.
 */
package com.aldarix.activity.api;

import android.os.Message;

class DownloadTask implements Runnable {
	final AppUpdateModel owner;
	private final String url;
	private final String filePath;

	DownloadTask(AppUpdateModel model, String url, String fileP) {
		owner = model;
		this.url = url;
		this.filePath = fileP;
	}

	@Override
	public void run() {
		if (owner.downloadFile(url,filePath)) {
			Message msg = new Message();
			msg.what = 1;
			msg.obj = filePath;
			owner.handler.sendMessage(msg);
		} else {
			Message msg = new Message();
			msg.what = 0;
			owner.handler.sendMessage(msg);
		}
	}

}
