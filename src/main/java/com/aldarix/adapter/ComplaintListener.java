/*
 * Click handler for an order row that opens ComplaintActivity with the row's OrderItem as the
 * Serializable extra "order", then sets the adapter's refreshFlag to true.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.order.ComplaintActivity;
import com.aldarix.activity.protocol.models.OrderItem;

class ComplaintListener implements View.OnClickListener {
	private OrderItem order;
    final OrderListAdapter adapter;

	ComplaintListener(OrderListAdapter adapter,
			OrderItem order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ComplaintActivity.class);
		Bundle data = new Bundle();
		data.putSerializable("order", order);
		intent.putExtras(data);
		adapter.context.startActivity(intent);
		// Set only after startActivity; OrderActionListener's status 10 and OrderButtonListener's
		// statuses 9, 11 and 12 take the same complaint path with the same true value.
		adapter.refreshFlag = true;
	}
}
