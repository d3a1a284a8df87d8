/*
 * Click handler that dismisses the Dialog given at construction whenever the view it is attached
 * to is tapped.
 */
package com.aldarix.adapter;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final OrderListAdapter adapter;
	private final Dialog dialog;

	DialogDismissListener(OrderListAdapter adapter, Dialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
