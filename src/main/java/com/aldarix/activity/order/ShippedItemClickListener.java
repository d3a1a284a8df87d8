package com.aldarix.activity.order;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the detail screen for the tapped order on the shipped tab.
 */
class ShippedItemClickListener implements AdapterView.OnItemClickListener {
	final ShippedOrderFragment fragment;

	ShippedItemClickListener(ShippedOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Turns the list position into an orders index without the header rows.
		int p1=position-fragment.listView.getHeaderViewsCount();
		// A negative index means the header was tapped, one equal to the size the footer.
		if(p1<0||fragment.orders.size()==p1) return;
		fragment.showLoading("");
		fragment.detailRequester.loadOrderDetail(fragment.orders.get(p1).identity);
		fragment.showDate = fragment.orders.get(p1).days;
	}
}
