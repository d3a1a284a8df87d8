/*
 * Handles the plus button of a cart row. Unless the quantity already reads 9999, it adds one and
 * caps the result at stock minus salesCount. It then stores the value in the item, the field and
 * the server and refreshes the totals.
 */
package com.aldarix.adapter;

import android.view.View;

import com.aldarix.activity.protocol.models.CartItem;

class IncreaseClickListener implements android.view.View.OnClickListener {

  final CartAdapter adapter;
  private final CartItemHolder holder;
private final int position;

IncreaseClickListener(CartAdapter cartadapter, CartItemHolder cartitemholder,int position)
  {
    adapter = cartadapter;
    holder = cartitemholder;
    this.position = position;
  }

@Override
public void onClick(View view)
  {
    // the row's current position; the one captured at creation is stale once the view is recycled
    int position = ((Integer)holder.quantityEdit.getTag()).intValue();
    adapter.quantity = Integer.parseInt(holder.quantityEdit.getText().toString());
    if (adapter.quantity != 9999) {
			adapter.quantity = adapter.quantity + 1;
			// With stock 10 and salesCount 7, text "3" becomes 4, which is over the cap of 3, so
			// the quantity stays at 3.
			if (adapter.quantity > ((CartItem) adapter.items.get(position)).stock - ((CartItem) adapter.items.get(position)).salesCount) {
				adapter.quantity = ((CartItem) adapter.items.get(position)).stock - ((CartItem) adapter.items.get(position)).salesCount;
			}
			((CartItem) adapter.items.get(position)).quantity = adapter.quantity + "";
			holder.quantityEdit.setText(adapter.quantity + "");
			adapter.api.updateCartItem(
					((CartItem) adapter.items.get(position)).identity, adapter.prefs.getString(
							"_user_id", ""), adapter.quantity + "");
			adapter.updateTotal();
		}
  }
}
