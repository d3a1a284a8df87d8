/*
 * Moves floatView sideways in steps of 30 through scrollParams. Message 1 slides it left to x 0,
 * and message 2 slides it right to screenWidth; each step re-posts itself after 1 ms until it
 * reaches a bound. Message 3 only sets scrollStopped and does not remove slide messages that are
 * already queued.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class SearchScrollHandler extends Handler {

	SearchScrollHandler(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 1:
			// 减小偏移量,形成向左移动的效果
			activity.scrollParams.x -= 30;
			// 判断是否移动到了最左边，如果是，则赋值为0，防止超出边界
			if (activity.scrollParams.x < 0) {
				// From x 25, one step gives -5, which is clamped to 0. The view is updated a final
				// time and nothing more is posted.
				activity.scrollParams.x = 0;
				activity.windowManager.updateViewLayout(activity.floatView,
						activity.scrollParams); // 更改位置
			} else {
				activity.windowManager.updateViewLayout(activity.floatView,
						activity.scrollParams); // 更改位置
				// The message is re-posted through activity.scrollHandler, so the slide continues
				// only while that field refers to this handler.
				activity.scrollHandler.sendEmptyMessageDelayed(1, 1);
				// 继续向左滑动
			}
			break;
		case 2:
			// 增大偏移量,形成向右移动的效果
			activity.scrollParams.x += 30;

			// 判断是否移动到了最右边，如果是，则赋值为maxX，防止超出边界
			if (activity.scrollParams.x > activity.screenWidth) {
				activity.scrollParams.x = activity.screenWidth;
				activity.windowManager.updateViewLayout(activity.floatView,
						activity.scrollParams); // 更改位置

			} else {
				activity.windowManager.updateViewLayout(activity.floatView,
						activity.scrollParams); // 更改位置
				// 继续向右滑动
				activity.scrollHandler.sendEmptyMessageDelayed(2, 1); // 保证滑动效果的连贯性
			}
			break;

		case 3:
			activity.scrollStopped = true;
			break;
		}
	}

	final SearchActivity activity;

}
