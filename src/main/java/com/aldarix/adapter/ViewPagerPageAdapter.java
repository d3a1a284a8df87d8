/*
 * Pages through prebuilt views held in a list, using the ViewGroup overloads. The views list must
 * be non-null because getCount reads its size directly.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * ViewPager适配器
 *
 */
public class ViewPagerPageAdapter extends PagerAdapter 
{
	private ArrayList views;
	private Context context;
	public ViewPagerPageAdapter(Context context,ArrayList views) 
	{
		this.context = context;
		this.views = views;
	}

	@Override
	public int getCount() 
	{
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View v, Object obj) 
	{
		return (v == obj);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) 
	{
		// Adding at index 0 and returning the same view lets isViewFromObject match by identity.
		container.addView((View)views.get(position), 0);
	    return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object obj) 
	{
		container.removeView((View)views.get(position));
	}
}
