/*
 * Click listener that dismisses the dialog it was given; MyPushMessageReceiver attaches it to the
 * confirm button of its logged-in-elsewhere alert.
 */
package com.aldarix.activity.baiduipush;

import android.app.Dialog;
import android.view.View;

class ReceiverDialogCloseListener implements View.OnClickListener {
	final MyPushMessageReceiver receiver;
	private final Dialog dialog;

	ReceiverDialogCloseListener(MyPushMessageReceiver receiver, Dialog dialog) {
		this.receiver = receiver;
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
	
}
