/*
 * Receives swipe start and end events for VerifyActivity's list rows and ignores both.
 */
package com.aldarix.activity.validation;

class VerifySwipeListener implements com.calrolin.framework.ui.listview.OnSwipeListener {

	final VerifyActivity activity;

	VerifySwipeListener(VerifyActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSwipeStart(int position) {
		
	}

	@Override
	public void onSwipeEnd(int position) {
		
	}
}
