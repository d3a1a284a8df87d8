/*
 * Pages through a fixed list of guide views, adding each view to the pager and removing it again,
 * so each page object is its own view. Two pages get buttons wired to listeners that both call
 * markFirstRunDone and then goHome.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.aldarix.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

	private android.app.Activity activity;

	private List pages;

	public GuidePagerAdapter(List pages, android.app.Activity activity) {
		this.pages = pages;
		this.activity = activity;
	}

	/**
	 * Stores isFirstIn as false in the private first_pref file; commit writes it synchronously
	 * before goHome runs.
	 */
	final void markFirstRunDone() {
		SharedPreferences.Editor e = activity.getSharedPreferences("first_pref", android.content.Context.MODE_PRIVATE).edit();
		e.putBoolean("isFirstIn", false);
		e.commit();
	}

	/**
	 * Finishing the activity after starting home takes the guide off the back stack.
	 */
	final void goHome() {
		Intent i = new Intent(activity, com.aldarix.activity.HomeMainActivity.class);
		activity.startActivity(i);
		activity.finish();
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void finishUpdate(View container) {
	}

	// total count of pages.
	@Override
	public int getCount() {
		return pages == null ? 0 : pages.size();
	}

	// the last page holds the start button, the fourth from last the skip button.
	@Override
	public Object instantiateItem(View arg0, int arg1) {
		// add the page to viewer.
		((ViewPager) arg0).addView((View) pages.get(arg1), 0);
		// With five pages the start button is wired at index 4 and the skip button at index 1;
		// with fewer than four pages no index matches the second test.
		if(arg1==pages.size() - 1)
			((Button)arg0.findViewById(R.id.iv_tiyan)).setOnClickListener(new GuideLastPageClickListener(this));
		else if(arg1==pages.size() - 4)
			((Button)arg0.findViewById(R.id.iv_tiaoguo_tag)).setOnClickListener(new GuideSkipClickListener(this));
		return pages.get(arg1);
	}

	// remove the page from the viewer.
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) pages.get(arg1));
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

}
