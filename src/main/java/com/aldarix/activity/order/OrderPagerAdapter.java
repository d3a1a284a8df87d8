package com.aldarix.activity.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.n;
import android.support.v4.app.t;

/**
 * Serves the activity's fragment list to the pager.
 */
public class OrderPagerAdapter extends t {
	final MyOrderActivity activity;

	public OrderPagerAdapter(MyOrderActivity activity, n fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment a(int index) {
		// The index must be below fragments.size().
		return activity.fragments.get(index);
	}

	@Override
	public int b() {
		// The page count always follows the activity's fragment list.
		return activity.fragments.size();
	}

}
