package com.aldarix.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.aldarix.util.HackyViewPager;
import com.android.volley.Response;

/**
 * The one image of a single-image gallery has arrived: it becomes the only page, and the pager's
 * lock is restored from the saved state.
 */
class SingleImageListener implements Response.Listener<Bitmap> {
	final ViewPagerActivity activity;
	private final ViewPager viewPager;
	private final Bundle savedInstanceState;

	SingleImageListener(ViewPagerActivity activity, ViewPager viewPager, Bundle savedInstanceState) {
		this.activity = activity;
		this.viewPager = viewPager;
		this.savedInstanceState = savedInstanceState;
	}

	@Override
	public void onResponse(Bitmap bitmap) {
		// bitmaps must have at least one slot. The adapter is set only here, so the pager stays
		// empty until the image arrives.
		activity.bitmaps[0] = bitmap;
		viewPager.setAdapter(new SamplePagerAdapter(activity, activity.bitmaps));
		// With no saved state the pager keeps its current lock. A missing key reads as unlocked,
		// and the cast needs a HackyViewPager.
		if (savedInstanceState != null) {
			((HackyViewPager) viewPager).setLocked(savedInstanceState.getBoolean("isLocked", false));
		}
	}
}
