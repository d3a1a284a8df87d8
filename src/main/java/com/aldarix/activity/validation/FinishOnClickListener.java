/*
 * Button handler for the dialog JubaoActivity shows after a successful submit. It dismisses the
 * dialog and then finishes the activity.
 */
package com.aldarix.activity.validation;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final JubaoActivity activity; 
    FinishOnClickListener(JubaoActivity activity) {
    	this.activity = activity;
    }
	@Override
	public void onClick(DialogInterface dialog, int which) {
	       dialog.dismiss();
	       activity.finish();
	}

}
