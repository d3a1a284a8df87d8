/*
 * Click listener for the cancel button of JubaoActivity's photo-source dialog; a click only
 * dismisses that dialog.
 */
package com.aldarix.activity.validation;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	private final Dialog dialog;
	final JubaoActivity activity;
	DismissDialogListener(JubaoActivity activity,Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
