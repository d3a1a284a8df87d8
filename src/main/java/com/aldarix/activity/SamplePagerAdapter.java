/*
 * Pages through a fixed bitmap array. Each page is a new ImageView that fills the container, and
 * that view itself serves as the page's key object.
 */
package com.aldarix.activity;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The gallery's pages: one image view per bitmap.
 */
class SamplePagerAdapter extends PagerAdapter {
	final ViewPagerActivity activity;
	private final Bitmap[] bitmaps;

	SamplePagerAdapter(ViewPagerActivity activity, Bitmap[] bitmaps) {
		this.activity = activity;
		this.bitmaps = bitmaps;
	}

	@Override
	public int getCount() {
		return bitmaps.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		imageView.setImageBitmap(bitmaps[position]);
		// The page is sized to match the pager both ways, so each bitmap fills the whole page
		// area.
		container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem returned; isViewFromObject matches it by
		// identity.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
