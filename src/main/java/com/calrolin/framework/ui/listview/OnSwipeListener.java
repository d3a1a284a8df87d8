package com.calrolin.framework.ui.listview;

/**
 * The start and the end of a sideways swipe on a row of a SwipeMenuListView.
 */
public interface OnSwipeListener {
	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
