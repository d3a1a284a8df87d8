/*
 * Starts the list's load-more when the footer is tapped; the list attaches it only while pull-load
 * is enabled.
 */
package com.calrolin.framework.ui.listview;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
	final MyListView listView;

	FooterClickListener(MyListView listView) {
		this.listView = listView;
	}
	
	public void onClick(View view) {
		listView.startLoadMore();
	}
}
