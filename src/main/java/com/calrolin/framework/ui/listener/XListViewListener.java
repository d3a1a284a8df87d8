/*
 * Callbacks the list fires when a refresh or a load-more starts.
 */
package com.calrolin.framework.ui.listener;

public abstract interface XListViewListener {
	public abstract void onRefresh();

	public abstract void onLoadMore();
}
