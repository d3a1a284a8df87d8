package com.aldarix.adapter;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog passed in; the adapter reference is kept but unused.
 */
class DialogDismissListener implements View.OnClickListener {
    final OrderListAdapter2 adapter;
	private final Dialog dialog;

	DialogDismissListener(OrderListAdapter2 orderListAdapter2, Dialog dialog) {
		this.adapter = orderListAdapter2;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
