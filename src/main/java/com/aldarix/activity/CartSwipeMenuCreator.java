package com.aldarix.activity;

import com.aldarix.R;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.calrolin.framework.ui.listview.b;

class CartSwipeMenuCreator implements com.calrolin.framework.ui.listview.d {
	final CartFragment activity;

	CartSwipeMenuCreator(CartFragment activity) {
		this.activity = activity;
	}

	/**
	 * Adds one delete item 90 dp wide in red with a delete icon; index 0 in CartMenuItemListener
	 * refers to it.
	 */
	@Override
	public void a(b menu) {
		com.calrolin.framework.ui.listview.e deleteItem = new com.calrolin.framework.ui.listview.e(activity.b().getApplicationContext());
		deleteItem.a(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.b(activity.dpToPx(90));
		deleteItem.a(R.drawable.ic_action_delete);
		menu.a(deleteItem);
	}
}
