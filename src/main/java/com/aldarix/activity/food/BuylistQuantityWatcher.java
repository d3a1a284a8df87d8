package com.aldarix.activity.food;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.aldarix.activity.protocol.models.PRODUCTINFO;

/**
 * Keeps the quantity field between 1 and the first product's remaining stock while the user types
 * (at 1 when none is left).
 */
class BuylistQuantityWatcher implements TextWatcher {
    final BuylistActivity activity;

    BuylistQuantityWatcher(BuylistActivity buylistActivity) {
        this.activity = buylistActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An empty field is skipped, so clearing the box to retype is allowed; any non-digit text
        // would make parseInt throw below.
        if (!TextUtils.isEmpty(this.activity.quantityEdit.getText().toString())) {
            if ("0".equals(this.activity.quantityEdit.getText().toString())) {
                // This setText fires onTextChanged again; the nested call sees "1" and runs the
                // stock check itself.
                this.activity.quantityEdit.setText("1");
            }
            // Clamp the quantity to the remaining stock; with none left the field keeps 1, which
            // the buy button refuses.
            if (((PRODUCTINFO) this.activity.productList.get(0)).stock - ((PRODUCTINFO) this.activity.productList.get(0)).salesCount > 0
                    && ((PRODUCTINFO) this.activity.productList.get(0)).stock - ((PRODUCTINFO) this.activity.productList.get(0)).salesCount < Integer.parseInt(this.activity.quantityEdit.getText().toString())) {
                this.activity.showToast("购买数量超过库存量，剩余库存" + (((PRODUCTINFO) this.activity.productList.get(0)).stock - ((PRODUCTINFO) this.activity.productList.get(0)).salesCount));
                this.activity.quantityEdit.setText(new StringBuilder(String.valueOf(((PRODUCTINFO) this.activity.productList.get(0)).stock - ((PRODUCTINFO) this.activity.productList.get(0)).salesCount)).toString());
            }
        }
    }
}
