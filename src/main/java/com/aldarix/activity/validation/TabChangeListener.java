/*
 * Forwards each tab change of the tab host to TabsActivietiy.selectTab, passing the new tab's id.
 */
package com.aldarix.activity.validation;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {
	final TabsActivietiy tabsActivity;
	TabChangeListener(TabsActivietiy tabsActivity) {
		this.tabsActivity = tabsActivity;
	}
	@Override
	public void onTabChanged(String tabId) {
		tabsActivity.selectTab(tabId);
	}

}
