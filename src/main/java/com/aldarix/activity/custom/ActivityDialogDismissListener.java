/*
 * Click listener that dismisses the dialog it wraps; CustomActivity attaches it to the close
 * button of the dialog built in showTextDialog.
 */
package com.aldarix.activity.custom;

import android.app.Dialog;
import android.view.View;

class ActivityDialogDismissListener implements View.OnClickListener {
	final CustomActivity activity;
	private final Dialog dialog;

	ActivityDialogDismissListener(CustomActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	// dialog消失
	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}


}
