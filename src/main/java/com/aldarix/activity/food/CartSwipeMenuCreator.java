/*
 * Builds the swipe menu for cart rows with a single delete entry, which therefore sits at index 0.
 */
package com.aldarix.activity.food;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.aldarix.R;
import com.calrolin.framework.ui.listview.SwipeMenu;
import com.calrolin.framework.ui.listview.SwipeMenuCreator;
import com.calrolin.framework.ui.listview.SwipeMenuItem;

class CartSwipeMenuCreator implements SwipeMenuCreator {
    final CartActivity activity;

    CartSwipeMenuCreator(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    // Adds a red delete item to each cart row
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(this.activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // The width is 90 dip, turned into pixels by CartActivity.dipToPxFor, so the button keeps
        // the same physical size across screen densities.
        deleteItem.setWidth(CartActivity.dipToPxFor(this.activity, 90));
        deleteItem.setIcon(R.drawable.delete);
        menu.addMenuItem(deleteItem);
    }
}
