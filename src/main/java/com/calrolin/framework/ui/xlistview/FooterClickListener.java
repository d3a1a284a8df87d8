package com.calrolin.framework.ui.xlistview;

import android.view.View;

class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}
	
	public void onClick(View view) {
		listView.startLoadMore();
	}
}
