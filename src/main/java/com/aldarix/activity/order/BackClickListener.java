/*
 * Closes the order screen on tap and leaves OrderListAdapter.refreshFlag unchanged.
 */
package com.aldarix.activity.order;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	BackClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
