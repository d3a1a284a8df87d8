/*
 * Click handler for the payment dialog. It closes the dialog, then with pay type 1 opens the pay
 * screen carrying the pay order code, grand total and order ids; any other type returns to the
 * home screen.
 */
package com.aldarix.activity.food;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.aldarix.activity.HomeMainActivity;
import com.aldarix.activity.alipay.PayActivity;

class CartPayDialogListener implements View.OnClickListener {
    final CartSureOrderActivity activity;
    private final Dialog dialog;

    CartPayDialogListener(CartSureOrderActivity cartSureOrderActivity, Dialog dialog) {
        this.activity = cartSureOrderActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, whichever screen is started next.
        this.dialog.dismiss();
        if (this.activity.payType == 1) {
            this.activity.intent = new Intent(this.activity, PayActivity.class);
            this.activity.intent.putExtra("orderId", this.activity.orderResult.payOrderCode);
            // grandTotal is sent as text, so 12.5 becomes "12.5".
            this.activity.intent.putExtra("salmoney", "" + String.valueOf(this.activity.grandTotal));
            this.activity.intent.putExtra("orderNum", this.activity.orderIds);
            this.activity.startActivity(this.activity.intent);
            return;
        }
        this.activity.intent = new Intent(this.activity, HomeMainActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
