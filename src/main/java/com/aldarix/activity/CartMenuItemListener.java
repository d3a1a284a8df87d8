package com.aldarix.activity;

import com.aldarix.activity.protocol.models.CartItem;
import com.calrolin.framework.ui.listview.OnMenuItemClickListener;
import com.calrolin.framework.ui.listview.SwipeMenu;

class CartMenuItemListener implements OnMenuItemClickListener {
	final CartFragment activity;

	CartMenuItemListener(CartFragment activity) {
		this.activity = activity;
	}

	/**
	 * Reads the item from cartItems before removing it from cartProducts; once the cart list has
	 * loaded both names point to the same list, so position must be read first.
	 */
	@Override
	public void onMenuItemClick(int position, SwipeMenu menu, int index) {
		CartItem item = (CartItem) activity.cartItems.get(position);
		switch (index) {
		case 0:
			// delete
			activity.cartProducts.remove(position);
			activity.adapter.setItems(activity.cartProducts);
			activity.adapter.updateTotal();
			activity.cartService.deleteCartItem(activity.getSession(), item.identity);
			activity.cartService.addResponseListener(activity);
			break;
		}
	}
}
