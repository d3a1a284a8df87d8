/*
 * Passes a pull-to-refresh gesture on the points product grid to the fragment's reloadProducts.
 */
package com.aldarix.activity;

import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling the points products grid loads the list again.
 */
class ProductRefreshListener implements PullToRefreshBase.OnRefreshListener<GridView> {
	final ProductListFragment fragment;

	ProductRefreshListener(ProductListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<GridView> refreshView) {
		fragment.reloadProducts();
	}
}
