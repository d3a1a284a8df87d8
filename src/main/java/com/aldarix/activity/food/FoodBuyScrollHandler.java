package com.aldarix.activity.food;

import android.os.Handler;
import android.os.Message;

/**
 * Animates the float view horizontally: what 1 moves left and what 2 moves right, by 30 px per
 * step, re-posting itself every 1 ms until an edge is reached.
 */
class FoodBuyScrollHandler extends Handler {

	FoodBuyScrollHandler(final FoodBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// 减小偏移量,形成向左移动的效果
			activity.floatParams.x -= 30;

			// 判断是否移动到了最左边，如果是，则赋值为0，防止超出边界
			if (activity.floatParams.x < 0) {
				activity.floatParams.x = 0;
				// At the edge the view is placed one last time and no further message is sent,
				// which ends the animation.
				activity.windowManager.updateViewLayout(
						activity.floatView,
						activity.floatParams); // 更改位置
			} else {
				activity.windowManager.updateViewLayout(
						activity.floatView,
						activity.floatParams); // 更改位置
				// The loop only continues if scrollHandler is this handler or forwards to it; another
				// handler would end the slide after one step.
				activity.scrollHandler.sendEmptyMessageDelayed(1, 1);
				// 继续向左滑动
			}

			break;
		case 2:
			// 增大偏移量,形成向右移动的效果
			activity.floatParams.x += 30;

			// 判断是否移动到了最右边，如果是，则赋值为screenWidth，防止超出边界
			if (activity.floatParams.x > activity.screenWidth) {
				// Clamped to screenWidth, so the view's left edge can reach the right edge of the
				// screen.
				activity.floatParams.x = activity.screenWidth;
				activity.windowManager.updateViewLayout(
						activity.floatView,
						activity.floatParams); // 更改位置

			} else {
				activity.windowManager.updateViewLayout(
						activity.floatView,
						activity.floatParams); // 更改位置
				// 继续向右滑动
				activity.scrollHandler.sendEmptyMessageDelayed(2, 1); // 保证滑动效果的连贯性
			}

			break;

		}
	}

	final FoodBuyActivity activity;

}
