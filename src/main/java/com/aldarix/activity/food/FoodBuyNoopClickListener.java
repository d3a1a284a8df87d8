/*
 * Click listener with an empty handler, so a view given it becomes clickable yet does nothing.
 */
package com.aldarix.activity.food;

import android.view.View;

class FoodBuyNoopClickListener implements View.OnClickListener {
    final FoodBuyActivity activity;

    FoodBuyNoopClickListener(FoodBuyActivity foodBuyActivity) {
        this.activity = foodBuyActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
