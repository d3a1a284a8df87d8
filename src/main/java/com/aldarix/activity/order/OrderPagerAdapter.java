/*
 * Serves pages straight from MyOrderActivity.fragments, so the page count and order follow that
 * list, which must be filled before the pager asks for items.
 */
package com.aldarix.activity.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class OrderPagerAdapter extends FragmentPagerAdapter {
	final MyOrderActivity activity;

	public OrderPagerAdapter(MyOrderActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int index) {
		return activity.fragments.get(index);
	}

	@Override
	public int getCount() {
		return activity.fragments.size();
	}

}
