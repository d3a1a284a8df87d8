/*
 * Routes every click on the order confirmation screen by view id. Back finishes the screen. The
 * two payment buttons set payType and swap the panels, backgrounds and text colors. The address
 * views open AddressActivity for a result. Submit checks the address and the delivery area, then
 * sends an OrderSubmit through orderModel. Unknown ids are ignored.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;

import com.aldarix.R;
import com.aldarix.activity.protocol.models.OrderSubmit;
import com.aldarix.app.ChildApp;

class SureOrderClickListener implements View.OnClickListener {

	
	SureOrderClickListener(final SureOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.head_return:
			activity.finish();
			break;

		case R.id.balance_button:
			// The balance button sets payType 1 and shows the alipay panel; the alipay button sets
			// 2 and shows the balance panel. SureOrderPayClickListener opens PayActivity only when
			// payType is 1.
			activity.payType = 1;
			activity.alipayPanel.setVisibility(View.VISIBLE);
			activity.balancePanel.setVisibility(View.GONE);

			activity.alipayButton.setBackgroundResource(R.drawable.payway_off);
			activity.balanceButton.setBackgroundResource(R.drawable.payway_close);

			activity.alipayText.setTextColor(activity.getResources().getColor(
					R.color.green));
			activity.balanceText.setTextColor(activity.getResources().getColor(
					R.color.red));

			break;

		case R.id.alipay_button:

			activity.payType = 2;
			activity.alipayPanel.setVisibility(View.GONE);
			activity.balancePanel.setVisibility(View.VISIBLE);

			activity.balanceButton.setBackgroundResource(R.drawable.payway_off);

			activity.alipayButton.setBackgroundResource(R.drawable.payway_close);

			activity.alipayText.setTextColor(activity.getResources().getColor(
					R.color.red));
			activity.balanceText.setTextColor(activity.getResources()
					.getColor(R.color.green));
			break;

		case R.id.address_later_layout:
		case R.id.address_title:
			activity.intent = new Intent(activity, AddressActivity.class);
			// AddressPickListener answers with result code 1 and the chosen ADDRESS under the
			// "address" extra.
			activity.startActivityForResult(activity.intent, 1);
			break;

		case R.id.submit_order_button:

			// An order needs an address, the default one or one picked.
			if (activity.address == null) {
				activity.showToast("请填写收货地址!");
				break;
			} 

			// This check runs after the address check, so a missing address shows its own toast
			// first. The product's serviceArea is judged by the activity's isDeliverable.
			if (!activity.isDeliverable(activity.product.serviceArea)) {
				activity.showToast("该商品不能送达到您所填写的区域");
				break;
			}
			
			// Loading is shown only after both checks pass, so a rejected submit shows no spinner.
			activity.showLoading("");
			if (activity.address != null) {
				// The arguments are, in order: user identity, address identity, session key,
				// product id, the "number" extra from the starting intent, price, fare, a fixed
				// "0", payType and totalPrice, the last two as text.
				activity.orderSubmit = new OrderSubmit(activity.getIdentity(),
						activity.address.identity, ChildApp.getSessionKey(),
						activity.product.productId, activity.getIntent()
								.getStringExtra("number"),
						activity.product.price, activity.product.fare,
						"0", activity.payType+"", activity.totalPrice
								+ "");
				activity.orderModel.submitOrder(activity.orderSubmit);
			} else {
				activity.orderSubmit = new OrderSubmit(activity.getIdentity(),
						activity.address.identity, ChildApp.getSessionKey(),
						activity.product.productId, activity.getIntent()
								.getStringExtra("number"),
						activity.product.price, activity.product.fare,
						"0", activity.payType+"", activity.totalPrice
								+ "");
				activity.orderModel.submitOrder(activity.orderSubmit);
			}
			break;
		}

	}

	final SureOrderActivity activity;
}
