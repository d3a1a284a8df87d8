package com.aldarix.activity;

import android.view.View;

import com.aldarix.activity.protocol.models.CartItem;

class SelectAllClickListener implements View.OnClickListener {

	final CartFragment activity;

	SelectAllClickListener(CartFragment activity) {
		this.activity = activity;
	}

	/**
	 * Toggles selection of all items. Selecting adds to the running totals and does not reset them
	 * first, so repeated selects add up.
	 */
	@Override
	public void onClick(View v) {
		if (!CartFragment.allSelected) {
			CartFragment.allSelected = true;
			for (int i = 0; i < activity.cartProducts.size(); i++) {
				CartItem item = (CartItem) activity.cartProducts.get(i);
				item.selected = true;

				Double price = 0.0, discount = 0.0;
				// fare "0" gives price times quantity; otherwise price is also multiplied by fare.
				// Example: price "2.5", fare "2", quantity "3" gives 15.0 total and 7.5 discount.
				if ("0".equals(item.fare)) {
					price = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity));
					discount = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity));
				} else {
					price = (Double.parseDouble(item.price) * Integer.parseInt(item.fare) * Integer.parseInt(item.quantity));
					discount = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity));
				}
				CartFragment.totalPrice += price;
				CartFragment.totalDiscount += discount;

			}
			CartFragment.totalPriceView.setText("￥" + CartFragment.totalPrice);
			CartFragment.discountView.setText("￥" + CartFragment.totalDiscount);

		} else {
			CartFragment.allSelected = false;
			for (int i = 0; i < activity.cartProducts.size(); i++) {
				CartItem item = (CartItem) activity.cartProducts.get(i);
				item.selected = false;
			}
			// Deselecting zeroes both totals and the labels.
			CartFragment.totalPrice = 0.0;
			CartFragment.totalDiscount = 0.0;
			CartFragment.totalPriceView.setText("￥0");
			CartFragment.discountView.setText("￥0");
		}
		activity.adapter.notifyDataSetChanged();
	}
}
