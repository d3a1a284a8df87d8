package com.aldarix.activity.food;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Serves EvaluationActivity's two pages to its pager: the reviews first, then the detail page.
 */
class EvaluationPagerAdapter extends FragmentPagerAdapter {

	private final Fragment[] pages;

	EvaluationPagerAdapter(FragmentManager fm, Fragment commentPage, Fragment detailPage) {
		super(fm);
		// The array order fixes the page index: 0 is the reviews, 1 the detail page; getItem
		// throws for any other position.
		pages = new Fragment[] { commentPage, detailPage };
	}

	@Override
	public Fragment getItem(int position) {
		return pages[position];
	}

	@Override
	public int getCount() {
		return pages.length;
	}
}
