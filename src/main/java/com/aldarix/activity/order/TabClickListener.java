/*
 * On a tap, moves MyOrderActivity's pager to the fixed index given at construction and leaves tab
 * highlighting to the pager's page-change handling.
 */
package com.aldarix.activity.order;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
	final MyOrderActivity activity;
	private int position;

	public TabClickListener(MyOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(position);
	}
}
