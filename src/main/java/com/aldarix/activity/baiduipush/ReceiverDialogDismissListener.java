/*
 * Click listener that dismisses the dialog it was given; MyPushMessageReceiver attaches it to the
 * cancel button, so both buttons close the alert alike.
 */
package com.aldarix.activity.baiduipush;

import android.app.Dialog;
import android.view.View;

class ReceiverDialogDismissListener implements View.OnClickListener {
	final MyPushMessageReceiver receiver;
	private final Dialog dialog;

	ReceiverDialogDismissListener(MyPushMessageReceiver receiver, Dialog dialog) {
		this.receiver = receiver;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
