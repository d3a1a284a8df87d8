/*
 * Handles the minus button of a cart row. It reads the row's position and quantity from the
 * quantity field and lowers the quantity by one unless it is already 1. It then writes the new
 * value to the item, the field and the server and refreshes the totals; for example, text "3"
 * becomes 2.
 */
package com.aldarix.adapter;

import android.view.View;

import com.aldarix.activity.protocol.models.CartItem;

class DecreaseClickListener implements View.OnClickListener {

  final CartAdapter adapter;
  private final CartItemHolder holder;

  DecreaseClickListener(CartAdapter cartadapter, CartItemHolder cartitemholder)
  {
    adapter = cartadapter;
    holder = cartitemholder;
  }

  @Override
  public void onClick(View view)
  {
    int position = ((Integer)holder.quantityEdit.getTag()).intValue();
		adapter.quantity = Integer.parseInt(holder.quantityEdit.getText().toString());
		if (adapter.quantity == 1) {
			// do nothing.
		} else {
			adapter.quantity=adapter.quantity - 1;
			if (adapter.quantity < 0) {
				adapter.quantity = 0;
			}
			((CartItem) adapter.items.get(position)).quantity = adapter.quantity+"";
			holder.quantityEdit.setText(adapter.quantity + "");
			adapter.api.updateCartItem(
					((CartItem) adapter.items.get(position)).identity, adapter.prefs.getString(
							"_user_id", ""), adapter.quantity + "");
			adapter.updateTotal();
		}
  }
}
