package com.aldarix.activity.food;

import com.aldarix.flingpage.FlingPageListener;

/**
 * Keeps the page indicator in step with the page the fling view has settled on.
 */
class FoodBuyDetailsPageListener implements FlingPageListener {

	FoodBuyDetailsPageListener(FoodBuyDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onPageSelected(int position) {
		activity.updatePageIndicator(position);

	}

	final FoodBuyDetailsActivity activity;
}
