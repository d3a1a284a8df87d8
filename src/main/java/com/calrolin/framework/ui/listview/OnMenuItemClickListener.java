package com.calrolin.framework.ui.listview;

/**
 * A tap on a swipe menu item: the row position, its menu and the item index in the menu.
 */
public interface OnMenuItemClickListener {
	void onMenuItemClick(int position, SwipeMenu menu, int index);
}
