/*
 * Click handler for an order row's main button, switching on a status code fixed at construction.
 * It records the row in selectedPosition. It then opens the payment, goods check, comment or
 * complaint screen, or calls the adapter's operator to confirm receipt or delete the order.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aldarix.activity.alipay.PayActivity;
import com.aldarix.activity.order.CommentActivity;
import com.aldarix.activity.order.ComplaintActivity;
import com.aldarix.activity.personal.CheckGoodsActivity;
import com.aldarix.activity.protocol.models.OrderItem;

class OrderButtonListener implements View.OnClickListener {
	private int status;
	private Button button;
	private OrderItem order;
	private int position;
    final OrderListAdapter adapter;

	public OrderButtonListener(OrderListAdapter adapter, Button button, int status, OrderItem product, int position) {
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
		case 1:
			// Status 1 gives PayActivity the pay order code as orderId, payAmount as salmoney and
			// orderCode as orderNum.
			Intent intent1 = new Intent(adapter.context, PayActivity.class);
			intent1.putExtra("orderId", order.payOrderCode);
			intent1.putExtra("salmoney", order.payAmount);
			intent1.putExtra("orderNum", order.orderCode);
			adapter.context.startActivity(intent1);
			adapter.refreshFlag = true;
			break;
		case 2:
			// Unlike the CheckGoodsActivity intents in OrderActionListener, this one carries no
			// type extra.
			Intent intent2 = new Intent(adapter.context, CheckGoodsActivity.class);
			Bundle data = new Bundle();
			data.putSerializable("order", order);
			intent2.putExtras(data);
			adapter.context.startActivity(intent2);
			adapter.refreshFlag = false;
			break;
		case 5:
		// Statuses 3 and 5 both confirm receipt for the order identity. No screen is opened, so
		// refreshFlag keeps its earlier value.
		case 3:
			adapter.operator.confirmReceipt(order.identity);
			break;
		case 4:
			Intent intent = new Intent(adapter.context, CommentActivity.class);
			intent.putExtra("p_id", order.productId);
			intent.putExtra("order_id", order.identity);
			adapter.context.startActivity(intent);
			adapter.refreshFlag = true;
			break;
		case 9:
		// Statuses 9, 11 and 12 share the complaint path, which passes the whole OrderItem.
		case 11:
		case 12:
			Intent intent3 = new Intent(adapter.context, ComplaintActivity.class);
			Bundle data1 = new Bundle();
			data1.putSerializable("order", order);
			intent3.putExtras(data1);
			adapter.context.startActivity(intent3);
			adapter.refreshFlag = true;
			break;
		case 10:
			adapter.operator.deleteOrder(order.identity);
			break;
		}
	}
}
