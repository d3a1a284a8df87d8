/*
 * Maps a tapped row to an order and requests its details. Position 0 is ignored, and other
 * positions are shifted by the header count. Example: with one header, position 3 loads orders[2].
 * A shifted position equal to orders.size() does nothing, and days is kept in showDate.
 */
package com.aldarix.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.OrderItem;

/**
 * 处理列表选择的点击事件
 *
 */
class OrderListItemClickListener implements AdapterView.OnItemClickListener {
	final OrderListFragment fragment;
	
	OrderListItemClickListener(OrderListFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position != 0) {
			position = position - fragment.listView.getHeaderViewsCount();
			if (fragment.orders.size() != position) {
				fragment.showLoading("");
				fragment.detailModel.loadOrderDetail(((OrderItem) fragment.orders.get(position)).identity);
				fragment.showDate = ((OrderItem) fragment.orders.get(position)).days;
			}
		}
	}
}
