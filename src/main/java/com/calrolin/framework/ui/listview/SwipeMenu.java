package com.calrolin.framework.ui.listview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu that a swipe to the left shows at the end of one SwipeMenuListView row; its
 * SwipeMenuCreator fills it with items.
 */
public class SwipeMenu {

	private Context context;
	private List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
