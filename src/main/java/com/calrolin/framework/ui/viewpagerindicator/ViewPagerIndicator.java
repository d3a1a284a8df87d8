/*
 * Contract for an indicator tied to a ViewPager: it gets page-change callbacks, is attached with
 * setViewPager, can be shown, hidden or moved to a page, and exposes layout params.
 */
package com.calrolin.framework.ui.viewpagerindicator;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

public interface ViewPagerIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager viewPager);

	void notifyDataSetChanged();

	void show();
	
	void hide();

	void setCurrentItem(int position);

	/** Starts turning the pages on a timer. */
	void init();

	void resume();

	/** Stops the timer. */
	void destroy();

	ViewGroup.LayoutParams getLayoutParams();
	void setLayoutParams(final ViewGroup.LayoutParams layoutParams);
}
