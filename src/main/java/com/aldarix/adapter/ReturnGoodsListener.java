/*
 * Click handler for an order row's return button. It records the row in selectedPosition. For
 * status 3, 4 or 8 it opens TuihuoActivity with the OrderItem under "order" and sets refreshFlag
 * to true; any other status only records the position.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aldarix.activity.personal.TuihuoActivity;
import com.aldarix.activity.protocol.models.OrderItem;

class ReturnGoodsListener implements View.OnClickListener {
	private int status;
	private Button button;
	private OrderItem order;
	private int position;
    final OrderListAdapter adapter;

	public ReturnGoodsListener(OrderListAdapter adapter, Button button,
			int status, OrderItem product, int position) {
		this.adapter = adapter;
		this.button = button;
		this.status = status;
		this.order = product;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		switch (status) {
		case 3:
		case 4:
		case 8:
			Intent intent3 = new Intent(adapter.context, TuihuoActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("order", order);
			intent3.putExtras(b);
			adapter.context.startActivity(intent3);
			adapter.refreshFlag = true;
			break;
		}
	}
}
