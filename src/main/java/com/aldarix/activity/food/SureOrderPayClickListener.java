/*
 * Closes the dialog first. For payType 1 it opens PayActivity with the total price, pay order code
 * and order code as extras; any other payType goes to HomeMainActivity.
 */
package com.aldarix.activity.food;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.alipay.PayActivity;

class SureOrderPayClickListener implements View.OnClickListener {

	SureOrderPayClickListener(final SureOrderActivity activity,
			final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {

		dialog.dismiss();

		if (activity.payType == 1) {
			activity.intent = new Intent(activity, PayActivity.class);
			// Concatenation sends totalPrice as a String extra. orderCodeInfo is read here, so it
			// must be filled before this dialog is clicked.
			activity.intent.putExtra("salmoney", activity.totalPrice + "");
			activity.intent.putExtra("orderId", activity.orderCodeInfo.payOrderCode);
			activity.intent.putExtra("orderNum", activity.orderCodeInfo.orderCode);
			activity.startActivity(activity.intent);
		} else {
			activity.intent = new Intent(activity, HomeMainActivity.class);
			activity.startActivity(activity.intent);
		}
	}

	final SureOrderActivity activity;
	private final Dialog dialog;
}
