package com.calrolin.framework.ui.viewpagerindicator;

import android.support.v4.view.ViewPager;
import android.support.v4.view.bs;
import android.view.ViewGroup;

public interface ViewPagerIndicator extends bs {

	void setViewPager(ViewPager viewPager);

	void notifyDataSetChanged();

	void show();
	
	void hide();

	void setCurrentItem(int position);
	/**
	 * These match View's signatures, so a View subclass meets them without extra code.
	 */
	ViewGroup.LayoutParams getLayoutParams();
	void setLayoutParams(final ViewGroup.LayoutParams layoutParams);
}
