/*
 * Forwards a click on the dialog's negative ImageButton to the builder's DialogInterface listener.
 * It passes the dialog and BUTTON_NEGATIVE, as a standard dialog button press would.
 */
package com.aldarix.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeButtonListener implements android.view.View.OnClickListener {

	final CustomDialogBuilder builder;
	
	private final StyledDialog dialog;

	NegativeButtonListener(CustomDialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeButtonListener.onClick(dialog,
				DialogInterface.BUTTON_NEGATIVE);
	}
}
