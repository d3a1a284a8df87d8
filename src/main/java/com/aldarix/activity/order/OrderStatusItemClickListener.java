/*
 * Turns a row tap into a detail request. The position is shifted by the list's header count.
 * Position 0 and a shifted position equal to orders.size() are ignored. The tapped order's days
 * value is kept in showDate for the detail screen.
 */
package com.aldarix.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.OrderItem;

/**
 * 处理状态点击的事件
 *
 */
class OrderStatusItemClickListener implements AdapterView.OnItemClickListener {
	final OrderStatusFragment fragment;

	OrderStatusItemClickListener(OrderStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != 0) {
			position = position - fragment.listView.getHeaderViewsCount();
			if (fragment.orders.size() != position) {
				fragment.showLoading("");
				fragment.detailModel.loadOrderDetail(((OrderItem) fragment.orders
						.get(position)).identity);
				fragment.showDate = ((OrderItem) fragment.orders.get(position)).days;
			}
		}
	}
}
