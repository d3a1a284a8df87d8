/*
 * After the first layout, copies the header content's measured height into the list and then
 * unregisters itself, so it runs once.
 */
package com.calrolin.framework.ui.listview;

import android.view.ViewTreeObserver;

class HeaderHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MyListView listView;

	HeaderHeightListener(MyListView listView) {
		this.listView = listView;
	}
	
	public void onGlobalLayout() {
		listView.headerHeight = listView.headerContent.getHeight();
		listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
