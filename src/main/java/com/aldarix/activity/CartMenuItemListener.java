/*
 * Handles taps on a row's swipe menu, where index 0 is the single delete button the menu creator
 * adds. The row is removed from the displayed list first and the adapter recomputes totals. The
 * delete request then goes to the server, and onResponse handles its reply.
 */
package com.aldarix.activity;

import com.aldarix.activity.protocol.models.CartItem;
import com.calrolin.framework.ui.listview.OnMenuItemClickListener;
import com.calrolin.framework.ui.listview.SwipeMenu;

class CartMenuItemListener implements OnMenuItemClickListener {
	final CartFragment fragment;

	CartMenuItemListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		CartItem item = (CartItem) fragment.cartItems.get(position);
		switch (index) {
		case 0:
			// delete
			fragment.cartProducts.remove(position);
			fragment.adapter.setItems(fragment.cartProducts);
			fragment.adapter.updateTotal();
			fragment.cartService.deleteCartItem(fragment.getSession(), item.identity);
			fragment.cartService.addResponseListener(fragment);
			break;
		}
	}
}
