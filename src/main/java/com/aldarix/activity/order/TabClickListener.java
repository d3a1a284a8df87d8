package com.aldarix.activity.order;

import android.view.View;

/**
 * Moves the pager to a fixed tab.
 */
public class TabClickListener implements View.OnClickListener {
	final MyOrderActivity activity;
	private int position;

	public TabClickListener(MyOrderActivity activity, int position) {
		this.activity = activity;
		this.position = position;
		// The constructor writes currentIndex, so after building several listeners it holds the
		// last position given.
		activity.currentIndex=position;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(position);
	}
}
