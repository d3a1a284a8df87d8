/*
 * Select-all toggle for the cart, driven by the static CartActivity.isEditing flag. When the flag
 * is false, every order item is marked selected and the static totals are rebuilt from price,
 * quantity and fare. When it is true, every item is cleared and the totals reset to zero; either
 * way the flag flips and the adapter redraws.
 */
package com.aldarix.activity.food;

import android.view.View;

import com.aldarix.activity.protocol.models.CartItem;

class CartSelectAllListener implements View.OnClickListener {
    final CartActivity activity;

    CartSelectAllListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public void onClick(View view) {
        Double lineTotal;
        int i;
        if (!CartActivity.isEditing) {
            CartActivity.isEditing = true;
            CartActivity.totalPrice = 0.0d;
            CartActivity.totalAmount = 0.0d;
            for (i = 0; i < this.activity.orderItems.size(); i++) {
                CartItem cartItem = (CartItem) this.activity.orderItems.get(i);
                cartItem.selected = true;
                Double lineSubtotal = Double.valueOf(0.0d);
                // A fare of "0" means the line total is price times quantity; otherwise the fare
                // is added once, e.g. price 2.5, fare 2, quantity 3 gives 9.5, while the
                // subtotal stays 7.5.
                if ("0".equals(cartItem.fare)) {
                    // Price is parsed as a double and quantity as an int; a non-numeric value
                    // throws NumberFormatException and leaves the totals half built.
                    lineTotal = Double.valueOf(Double.parseDouble(cartItem.price) * Integer.parseInt(cartItem.quantity));
                    lineSubtotal = Double.valueOf(Double.parseDouble(cartItem.price) * Integer.parseInt(cartItem.quantity));
                } else {
                    // The fare goes through Integer.parseInt, so a fare such as "2.5" throws here.
                    lineTotal = Double.valueOf((Double.parseDouble(cartItem.price) * Integer.parseInt(cartItem.quantity)) + Integer.parseInt(cartItem.fare));
                    lineSubtotal = Double.valueOf(Double.parseDouble(cartItem.price) * Integer.parseInt(cartItem.quantity));
                }
                // Totals are added to the static values, reset to zero before the loop.
                CartActivity.totalPrice = lineTotal.doubleValue() + CartActivity.totalPrice;
                CartActivity.totalAmount = lineSubtotal.doubleValue() + CartActivity.totalAmount;
            }
            // totalView receives the total with fares and countView the total without them, each
            // printed as Double text after ￥, e.g. ￥7.5.
            CartActivity.totalView.setText("￥" + CartActivity.totalPrice);
            CartActivity.countView.setText("￥" + CartActivity.totalAmount);
        } else {
            CartActivity.isEditing = false;
            for (i = 0; i < this.activity.orderItems.size(); i++) {
                ((CartItem) this.activity.orderItems.get(i)).selected = false;
            }
            CartActivity.totalPrice = 0.0d;
            CartActivity.totalAmount = 0.0d;
            // The cleared labels are set literally to ￥0 rather than from the zeroed totals.
            CartActivity.totalView.setText("￥0");
            CartActivity.countView.setText("￥0");
        }
        // Redraws the rows so each one's check state follows its selected flag.
        this.activity.cartAdapter.notifyDataSetChanged();
    }
}
