package com.calrolin.framework.ui.listview;

/**
 * A tap on an item of a row's swipe menu: the row's position, its menu and the item's index.
 */
public interface OnMenuItemClickListener {
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
