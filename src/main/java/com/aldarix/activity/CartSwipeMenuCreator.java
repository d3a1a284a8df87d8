/*
 * Builds each cart row's swipe menu with one delete button: a red background, a width of 90 dp
 * converted through the fragment's dpToPx, and the delete icon. Because it is the only item,
 * CartMenuItemListener sees it as index 0.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calrolin.framework.ui.listview.SwipeMenu;

class CartSwipeMenuCreator implements com.calrolin.framework.ui.listview.SwipeMenuCreator {
	final CartFragment fragment;

	CartSwipeMenuCreator(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void create(SwipeMenu menu) {
		com.calrolin.framework.ui.listview.SwipeMenuItem deleteItem = new com.calrolin.framework.ui.listview.SwipeMenuItem(fragment.getActivity().getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(fragment.dpToPx(90));
		deleteItem.setIcon(R.drawable.ic_action_delete);
		menu.addMenuItem(deleteItem);
	}
}
