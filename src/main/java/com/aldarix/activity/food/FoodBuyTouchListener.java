/*
 * Lets the user drag the floating view. Moves track the finger and store the raw coordinates on
 * the activity, and release asks the activity's scrollHandler to slide the view to an edge.
 */
package com.aldarix.activity.food;

import android.view.MotionEvent;
import android.view.View;

class FoodBuyTouchListener implements View.OnTouchListener {
    final FoodBuyActivity activity;

    FoodBuyTouchListener(FoodBuyActivity foodBuyActivity) {
        this.activity = foodBuyActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                // On release, snap to the nearer screen edge
                if (this.activity.offsetX > this.activity.screenWidth / 2) {
                    this.activity.scrollHandler.sendEmptyMessage(2);
                    break;
                }
                this.activity.scrollHandler.sendEmptyMessage(1);
                break;
            case MotionEvent.ACTION_MOVE:
                this.activity.offsetX = (int) motionEvent.getRawX();
                this.activity.offsetY = (int) motionEvent.getRawY();
                // The view is centred on the finger and lifted 40 px, so a 100×60 view at raw
                // (300, 500) is placed at (250, 430).
                this.activity.floatParams.x = this.activity.offsetX - (this.activity.floatView.getWidth() / 2);
                this.activity.floatParams.y = (this.activity.offsetY - (this.activity.floatView.getHeight() / 2)) - 40;
                this.activity.windowManager.updateViewLayout(this.activity.floatView, this.activity.floatParams);
                break;
            default:
                break;
        }
        // Returning false leaves every event unconsumed.
        return false;
    }
}
