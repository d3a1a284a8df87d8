package com.aldarix.activity.food;

import android.support.v4.view.ViewPager;

import com.aldarix.flingpage.FlingPageListener;

/**
 * Keeps the page indicator in step with the image the pager has settled on.
 */
class FoodBuyDetailsPageListener extends ViewPager.SimpleOnPageChangeListener implements FlingPageListener {

	FoodBuyDetailsPageListener(FoodBuyDetailsActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onPageSelected(int position) {
		activity.updatePageIndicator(position);

	}

	final FoodBuyDetailsActivity activity;
}
