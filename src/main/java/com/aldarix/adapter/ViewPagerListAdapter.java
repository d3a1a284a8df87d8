/*
 * Pages through a fixed list of prebuilt views. Each page's object is the view itself, so
 * isViewFromObject is an identity check.
 */
package com.aldarix.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

/**
 * ViewPager适配器
 *
 */
public class ViewPagerListAdapter extends PagerAdapter 
{
	private ArrayList views;
	public ViewPagerListAdapter(ArrayList views) 
	{
		this.views = views;
	}

	@Override
	public int getCount() {
		return (views != null) ? views.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) 
	{
		return (v == obj);
	}

	@Override
	public Object instantiateItem(View container, int position) 
	{
		((ViewPager)container).addView((View)views.get(position), 0);
		return views.get(position);
	}

	/**
	 * Removal looks the view up by position, so the list must not be reordered or shrunk while the
	 * pager shows it.
	 */
	@Override
	public void destroyItem(View container, int position, Object obj) 
	{
		((ViewPager)container).removeView((View)views.get(position));
	}	
}
