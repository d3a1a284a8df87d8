/*
 * Handles a click on the select-all box and picks the direction from the shared allSelected flag.
 * Selecting marks every item in cartProducts, sums its price and discount, and writes the sums to
 * the static labels. Deselecting clears each flag and shows 0 for both totals. Either way, the
 * adapter is told to redraw at the end.
 */
package com.aldarix.activity;

import android.view.View;

import com.aldarix.activity.protocol.models.CartItem;

class SelectAllClickListener implements View.OnClickListener {

	final CartFragment fragment;

	SelectAllClickListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Toggles selection of all items. Selecting starts the totals from zero.
	 */
	@Override
	public void onClick(View v) {
		if (!CartFragment.allSelected) {
			CartFragment.allSelected = true;
			CartFragment.totalPrice = 0.0;
			CartFragment.totalDiscount = 0.0;
			// Every row is summed, so the totals match the full list whatever was selected before.
			for (int i = 0; i < fragment.cartProducts.size(); i++) {
				CartItem item = (CartItem) fragment.cartProducts.get(i);
				item.selected = true;

				Double price = 0.0, discount = 0.0;
				// fare "0" gives price times quantity; otherwise the fare is added once, as in CartAdapter.
				// Example: price "2.5", fare "2", quantity "3" gives 9.5 total and 7.5 discount.
				if ("0".equals(item.fare)) {
					price = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity));
					discount = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity));
				} else {
					price = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity) + Integer.parseInt(item.fare));
					discount = (Double.parseDouble(item.price) * Integer.parseInt(item.quantity));
				}
				CartFragment.totalPrice += price;
				CartFragment.totalDiscount += discount;

			}
			// The labels print the Double as it is, e.g. 9.5 becomes "￥9.5".
			CartFragment.totalPriceView.setText("￥" + CartFragment.totalPrice);
			CartFragment.discountView.setText("￥" + CartFragment.totalDiscount);

		} else {
			CartFragment.allSelected = false;
			for (int i = 0; i < fragment.cartProducts.size(); i++) {
				CartItem item = (CartItem) fragment.cartProducts.get(i);
				item.selected = false;
			}
			CartFragment.totalPrice = 0.0;
			CartFragment.totalDiscount = 0.0;
			CartFragment.totalPriceView.setText("￥0");
			CartFragment.discountView.setText("￥0");
		}
		fragment.adapter.notifyDataSetChanged();
	}
}
