package com.aldarix.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped after-sale order.
 */
class AfterSaleItemClickListener implements AdapterView.OnItemClickListener {
	final AfterSaleOrderFragment fragment;

	AfterSaleItemClickListener(AfterSaleOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Takes out the header count so the index matches the orders list.
		int p1=position-fragment.listView.getHeaderViewsCount();
		// Ignores taps on the header row (a negative index) and on the trailing footer row.
		if(p1<0||fragment.orders.size()==p1) return;
		fragment.showLoading("");
		fragment.detailRequester.loadOrderDetail(fragment.orders.get(p1).identity);
		fragment.showDate = fragment.orders.get(p1).days;
	}
}
