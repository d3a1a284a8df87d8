package com.calrolin.framework.ui.xlistview;

public abstract interface XListViewListener {
	public abstract void onRefresh();

	public abstract void onLoadMore();
}
