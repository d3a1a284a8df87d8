/*
 * Swipe listener for the cart list whose start and end callbacks are both empty, so swipes trigger
 * no extra work.
 */
package com.aldarix.activity.food;

import com.calrolin.framework.ui.listview.OnSwipeListener;

class CartScrollListener implements OnSwipeListener {
    final CartActivity activity;

    CartScrollListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public void onSwipeStart(int position) {
    }

    @Override
    public void onSwipeEnd(int position) {
    }
}
