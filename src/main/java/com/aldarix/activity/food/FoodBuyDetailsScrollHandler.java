/*
 * Slides the popup window sideways in steps of 30. Message 1 moves it left until x reaches 0, and
 * message 2 moves it right until x reaches screenWidth. Each step writes the new x into
 * windowParams and applies it through windowManager. While x is still inside the bounds, the step
 * posts the same message again after 1 ms.
 */
package com.aldarix.activity.food;

import android.os.Handler;
import android.os.Message;

public class FoodBuyDetailsScrollHandler extends Handler {

	public FoodBuyDetailsScrollHandler(final FoodBuyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			// 减小偏移量,形成向左移动的效果
			activity.windowParams.x -= 30;

			// 判断是否移动到了最左边，如果是，则赋值为0，防止超出边界
			if (activity.windowParams.x < 0) {
				// Example: x at 20 becomes -10 after the step, is clamped to 0, and the slide
				// stops because no further message is posted.
				activity.windowParams.x = 0;
				activity.windowManager.updateViewLayout(
						activity.popupLayout,
						activity.windowParams); // 更改位置
			} else {
				activity.windowManager.updateViewLayout(
						activity.popupLayout,
						activity.windowParams); // 更改位置
				// Continuation depends on scrollHandler delivering back to this handler.
				activity.scrollHandler.sendEmptyMessageDelayed(1, 1);
				// 继续向左滑动
			}

			break;
		case 2:
			// 增大偏移量,形成向右移动的效果
			activity.windowParams.x += 30;

			// 判断是否移动到了最右边，如果是，则赋值为screenWidth，防止超出边界
			if (activity.windowParams.x > activity.screenWidth) {
				// Once x passes screenWidth it is pinned there, the view is updated one last time,
				// and no further message is posted.
				activity.windowParams.x = activity.screenWidth;
				activity.windowManager.updateViewLayout(
						activity.popupLayout,
						activity.windowParams); // 更改位置

			} else {
				activity.windowManager.updateViewLayout(
						activity.popupLayout,
						activity.windowParams); // 更改位置
				// 继续向右滑动
				activity.scrollHandler.sendEmptyMessageDelayed(2, 1); // 保证滑动效果的连贯性
			}

			break;

		}
	}

	final FoodBuyDetailsActivity activity;

}
