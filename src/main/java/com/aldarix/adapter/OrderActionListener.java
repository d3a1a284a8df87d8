/*
 * Click handler for one order-row button whose action is chosen by a status code fixed at
 * construction. Each click first records the row index in the adapter's selectedPosition. It then
 * either calls the adapter's operator (cancel, fee request, delete), shows a message dialog, or
 * starts another screen and sets refreshFlag. A status with no case only records the position.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.aldarix.activity.order.AuditFailureActivity;
import com.aldarix.activity.order.AuditThroughActivity;
import com.aldarix.activity.order.ComplaintActivity;
import com.aldarix.activity.personal.CheckGoodsActivity;
import com.aldarix.activity.protocol.models.OrderItem;

class OrderActionListener implements View.OnClickListener {
	private int status;
	private Button button;
	private OrderItem order;
	private int position;
    final OrderListAdapter adapter;

	public OrderActionListener(OrderListAdapter adapter, Button button,
			int status, OrderItem product, int position) {
		this.adapter = adapter;
		this.button = button;
		this.status = status;
		this.order = product;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Done before the switch, so it happens for every status, including ones no case handles.
		adapter.selectedPosition = position;
		switch (status) {
		// Status 1 cancels using the order's identity, buy count and product id; status 2 requests
		// a fee for the identity alone.
		case 1:
			adapter.operator.cancelOrder(order.identity, order.buyNum,
					order.productId);
			break;
		case 2:
			adapter.operator.requestFee(order.identity);
			break;
		// Statuses 3, 4 and 6 build the same intent: CheckGoodsActivity with the order under
		// "order", type 0, and refreshFlag set to false.
		case 3:
			Intent intent3 = new Intent(adapter.context, CheckGoodsActivity.class);
			Bundle b = new Bundle();
			b.putSerializable("order", order);
			b.putInt("type", 0);
			intent3.putExtras(b);
			adapter.context.startActivity(intent3);
			adapter.refreshFlag = false;
			break;
        // Status 11 passes the seller and order ids as plain extras instead of the whole
        // OrderItem, and sets refreshFlag to true.
        case 11:
            Intent i = new Intent(adapter.context, AuditThroughActivity.class);
            i.putExtra("seller_id", order.sellerId);
            i.putExtra("orderId", order.identity);
            adapter.context.startActivity(i);
            adapter.refreshFlag = true;
            break;
		// Statuses 5, 7 and 8 all delete the order by its identity; no screen is opened and
		// refreshFlag is left unchanged.
		case 5:
		case 7:
		case 8:
		    adapter.operator.deleteOrder(order.identity);
			break;
		case 9:
			adapter.showMessageDialog("该信息正在审核中、请稍后");
			break;
		case 4:
			Intent intent = new Intent(adapter.context, CheckGoodsActivity.class);
			Bundle b1 = new Bundle();
			b1.putSerializable("order", order);
			b1.putInt("type", 0);
			intent.putExtras(b1);
			adapter.context.startActivity(intent);
			adapter.refreshFlag = false;
			break;
		case 6:
			Intent intent2 = new Intent(adapter.context, CheckGoodsActivity.class);
			Bundle b2 = new Bundle();
			b2.putSerializable("order", order);
			b2.putInt("type", 0);
			intent2.putExtras(b2);
			adapter.context.startActivity(intent2);
			adapter.refreshFlag = false;
			break;
		case 10:
			Intent intent1 = new Intent(adapter.context, ComplaintActivity.class);
			Bundle data = new Bundle();
			data.putSerializable("order", order);
			intent1.putExtras(data);
			adapter.context.startActivity(intent1);
			adapter.refreshFlag = true;
			break;
		// Status 12 passes only the order's noRefundReason, under the key nobackreason.
		case 12:
			Intent a = new Intent(adapter.context, AuditFailureActivity.class);
			a.putExtra("nobackreason", order.noRefundReason);
			adapter.context.startActivity(a);
			adapter.refreshFlag = false;
			break;
		}
	}
}
