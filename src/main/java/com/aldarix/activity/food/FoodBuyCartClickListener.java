/*
 * Opens the cart only for a logged-in user. Anyone else gets a login toast and stays on the page.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;

class FoodBuyCartClickListener implements View.OnClickListener {

	FoodBuyCartClickListener(final FoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isLoggedIn()) {
			Intent intent = new Intent(activity, CartActivity.class);
			activity.startActivity(intent);
		} else {
			activity.showToast("请登录！");
		}
	}

	final FoodBuyActivity activity;

}
