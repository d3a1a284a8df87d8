/*
 * Keeps MyOrderActivity's tab highlight in step with the pager. When a page from 0 to 5 is
 * selected, it calls setSelectedTab with that index and records it in selectedTab, and it skips
 * both steps when the index is already recorded. Any other index falls to default and changes
 * nothing. Scroll callbacks are ignored.
 */
package com.aldarix.activity.order;

import android.support.v4.view.ViewPager;
import android.util.Log;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyOrderActivity activity;

	TabPageChangeListener(MyOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int index) {
	}

	@Override
	public void onPageSelected(int index) {
		Log.i("LOG", index + "");
		switch (index) {
		case 0:
			if (activity.selectedTab != 0) {
				activity.setSelectedTab(0);
				activity.selectedTab = 0;
			}
			break;
		case 1:
			if (activity.selectedTab != 1) {
				activity.setSelectedTab(1);
				activity.selectedTab = 1;
			}
			break;
		case 2:
			if (activity.selectedTab != 2) {
				activity.setSelectedTab(2);
				activity.selectedTab = 2;
			}
			break;
		case 3:
			if (activity.selectedTab != 3) {
				activity.setSelectedTab(3);
				activity.selectedTab = 3;
			}
			break;
		case 4:
			if (activity.selectedTab != 4) {
				activity.setSelectedTab(4);
				activity.selectedTab = 4;
			}
			break;
		case 5:
			if (activity.selectedTab != 5) {
				activity.setSelectedTab(5);
				activity.selectedTab = 5;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}
}
