/*
 * Handles the swipe-menu action on a cart row. Index 0 drops the row from the shown order items,
 * refreshes the adapter and the total, then asks the server to delete the item with the reply
 * routed to the activity; other indexes do nothing.
 */
package com.aldarix.activity.food;

import com.aldarix.activity.protocol.models.CartItem;
import com.calrolin.framework.ui.listview.OnMenuItemClickListener;
import com.calrolin.framework.ui.listview.SwipeMenu;

class CartDeleteListener implements OnMenuItemClickListener {
    final CartActivity activity;

    CartDeleteListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The item is read before any removal, so its identity is still at hand for the delete
        // request.
        CartItem item = (CartItem) this.activity.cartItems.get(position);
        switch (index) {
            case 0:
                this.activity.orderItems.remove(position);
                this.activity.cartAdapter.setItems(this.activity.orderItems);
                this.activity.cartAdapter.updateTotal();
                this.activity.cartApi.deleteCartItem(this.activity.getIdentity(), item.identity);
                this.activity.cartApi.addResponseListener(this.activity);
                break;
            default:
                break;
        }
    }
}
