package com.aldarix.activity;

class CartSwipeListener implements com.calrolin.framework.ui.listview.j {

	final CartFragment activity;

	CartSwipeListener(CartFragment activity) {
		this.activity = activity;
	}

	/**
	 * Swipe start and end need no handling.
	 */
	public void b(int position) {

	}

	public void a(int position) {

	}
}
