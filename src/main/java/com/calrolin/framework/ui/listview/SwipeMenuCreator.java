package com.calrolin.framework.ui.listview;

/**
 * Fills the swipe menu of a list row when the row is first made.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
