package com.aldarix.activity.order;

import android.view.View;

import com.aldarix.adapter.OrderListAdapter;

/**
 * Clears the shared refresh flag so fragments that check it in onResume() don't reload, then closes.
 */
class ResetBackClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	ResetBackClickListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		OrderListAdapter.refreshFlag=false;
		activity.finish();
	}
}
