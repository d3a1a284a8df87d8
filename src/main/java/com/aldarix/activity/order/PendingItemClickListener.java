package com.aldarix.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped pending order.
 */
class PendingItemClickListener implements AdapterView.OnItemClickListener {
	final PendingOrderFragment fragment;

	PendingItemClickListener(PendingOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Subtracts the header rows to get the orders index.
		int p1=position-fragment.listView.getHeaderViewsCount();
		// Skips the header row (a negative index) and the footer row at index equal to the size.
		if(p1<0||fragment.orders.size()==p1) return;
		fragment.showLoading("");
		fragment.detailRequester.loadOrderDetail(fragment.orders.get(p1).identity);
		fragment.showDate = fragment.orders.get(p1).days;
	}
}
