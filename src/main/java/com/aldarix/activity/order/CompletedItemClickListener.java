package com.aldarix.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped order on the completed tab.
 */
class CompletedItemClickListener implements AdapterView.OnItemClickListener {
	final CompletedOrderFragment fragment;

	CompletedItemClickListener(CompletedOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Header rows are subtracted so the position indexes into orders.
		int p1=position-fragment.listView.getHeaderViewsCount();
		// A negative index is the header row and one equal to the size the footer row; neither has
		// an order behind it.
		if(p1<0||fragment.orders.size()==p1) return;
		fragment.showLoading("");
		fragment.detailRequester.loadOrderDetail(fragment.orders.get(p1).identity);
		// Stores the date before the detail response arrives, where it is read.
		fragment.showDate = fragment.orders.get(p1).days;
	}
}
