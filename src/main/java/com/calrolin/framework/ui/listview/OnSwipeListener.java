package com.calrolin.framework.ui.listview;

/**
 * A row starts and ends a sideways swipe.
 */
public interface OnSwipeListener {
	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
