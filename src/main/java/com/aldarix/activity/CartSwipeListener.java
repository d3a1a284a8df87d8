package com.aldarix.activity;

class CartSwipeListener implements com.calrolin.framework.ui.listview.OnSwipeListener {

	final CartFragment activity;

	CartSwipeListener(CartFragment activity) {
		this.activity = activity;
	}

	/**
	 * Swipe start and end need no handling.
	 */
	public void onSwipeEnd(int position) {

	}

	public void onSwipeStart(int position) {

	}
}
