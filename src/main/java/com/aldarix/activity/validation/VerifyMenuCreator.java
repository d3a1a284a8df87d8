/*
 * Gives each swipeable row of VerifyActivity's list a one-item menu: a delete icon on a solid
 * colour background. The item is 90 dp wide, converted to pixels by the activity.
 */
package com.aldarix.activity.validation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.aldarix.R;

class VerifyMenuCreator implements com.calrolin.framework.ui.listview.SwipeMenuCreator {

	final VerifyActivity activity;

	VerifyMenuCreator(VerifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void create(com.calrolin.framework.ui.listview.SwipeMenu menu) {
		com.calrolin.framework.ui.listview.SwipeMenuItem deleteItem = new com.calrolin.framework.ui.listview.SwipeMenuItem(
				activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		deleteItem.setWidth(activity.dpToPx(90));
		deleteItem.setIcon(R.drawable.ic_delete);
		// VerifyMenuItemListener reads this first item as index 0 and treats it as delete.
		menu.addMenuItem(deleteItem);
	}
}
