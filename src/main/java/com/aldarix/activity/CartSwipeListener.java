/*
 * Receives swipe start and end events for cart rows; both callbacks do nothing.
 */
package com.aldarix.activity;

class CartSwipeListener implements com.calrolin.framework.ui.listview.OnSwipeListener {

	final CartFragment fragment;

	CartSwipeListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	public void onSwipeEnd(int position) {

	}

	public void onSwipeStart(int position) {

	}
}
