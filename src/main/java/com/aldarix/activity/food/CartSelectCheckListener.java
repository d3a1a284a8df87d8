/*
 * Keeps the static CartActivity.isEditing flag as the inverse of a checkbox, setting it false when
 * checked and true when unchecked, without touching item selections or totals.
 */
package com.aldarix.activity.food;

import android.widget.CompoundButton;

class CartSelectCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CartActivity activity;

    CartSelectCheckListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            CartActivity.isEditing = false;
        } else {
            CartActivity.isEditing = true;
        }
    }
}
