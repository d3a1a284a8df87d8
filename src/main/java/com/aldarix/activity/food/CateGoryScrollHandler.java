/*
 * Animates the activity's floating layout by re-posting delayed messages through the activity's
 * scrollHandler. Each step moves layoutParams.x until it passes an edge, where x is pinned;
 * message 3 only sets hasMore.
 */
package com.aldarix.activity.food;

import android.os.Handler;
import android.os.Message;

// Slides the floating layout left (1) or right (2) in 30px steps
class CateGoryScrollHandler extends Handler {
    final CateGoryActivity activity;

    CateGoryScrollHandler(CateGoryActivity cateGoryActivity) {
        this.activity = cateGoryActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.activity.layoutParams.x -= 30;
                // Stepping continues while x stays non-negative; from x 70 the steps give 40, then
                // 10, then -20, which is pinned to 0 and ends the chain.
                if (this.activity.layoutParams.x >= 0) {
                    this.activity.windowManager.updateViewLayout(this.activity.layoutRoot, this.activity.layoutParams);
                    this.activity.scrollHandler.sendEmptyMessageDelayed(1, 1);
                    return;
                }
                this.activity.layoutParams.x = 0;
                this.activity.windowManager.updateViewLayout(this.activity.layoutRoot, this.activity.layoutParams);
                return;
            case 2:
                this.activity.layoutParams.x += 30;
                // This mirrors case 1: stepping continues while x is at most screenWidth, and the
                // first overshoot is pinned to screenWidth.
                if (this.activity.layoutParams.x <= this.activity.screenWidth) {
                    this.activity.windowManager.updateViewLayout(this.activity.layoutRoot, this.activity.layoutParams);
                    this.activity.scrollHandler.sendEmptyMessageDelayed(2, 1);
                    return;
                }
                this.activity.layoutParams.x = this.activity.screenWidth;
                this.activity.windowManager.updateViewLayout(this.activity.layoutRoot, this.activity.layoutParams);
                return;
            case 3:
                this.activity.hasMore = true;
                return;
            default:
                return;
        }
    }
}
