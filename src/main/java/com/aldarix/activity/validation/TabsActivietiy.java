/*
 * Top-level tab screen with two tabs, one hosting ScanningActivity and one hosting ScanTActivity,
 * each drawn with a custom text-and-icon indicator. Tab changes go through TabChangeListener into
 * selectTab. Every resume selects the second tab. Finishing with the back key needs two presses
 * within two seconds.
 */
package com.aldarix.activity.validation;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarix.R;
import com.aldarix.activity.ScanningActivity;

public class TabsActivietiy extends TabActivity {
      private TabHost tabHost;
      private TabHost.TabSpec firstTab;
      private TabHost.TabSpec secondTab;
      private long lastBackTime;
		 @SuppressLint("InflateParams")
		private View createTabIndicator(String title, int iconRid) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.tab_indicator, null, false);
			TextView textView = (TextView) view
					.findViewById(R.id.textViewTabIndicator);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageViewTabIndicator);
			textView.setText(title);
			imageView.setBackgroundResource(iconRid);
			return view;
		}

		/**
		 * Tab ids map to the tags that the tabs are registered under; only the first two tabs
		 * exist.
		 */
		final void selectTab(String tabId) {
			if (tabId.equals("first")) {
				tabHost.setCurrentTabByTag("首页");
			} else if (tabId.equals("second")) {
				tabHost.setCurrentTabByTag("食品购买");
			} else if (tabId.equals("third")) {
				tabHost.setCurrentTabByTag("食品验证");
			} else if (tabId.equals("fourth")){
				tabHost.setCurrentTabByTag("个人中心");
			}
		}

		public void setupTabs() {
			tabHost = getTabHost();
			// These tags are what setCurrentTabByTag matches in selectTab; the titles shown come
			// from setIndicator instead.
			firstTab = tabHost.newTabSpec("首页");
			secondTab = tabHost.newTabSpec("食品购买");
			firstTab.setIndicator(createTabIndicator("扫码", R.drawable.ic_scan));
			secondTab.setIndicator(createTabIndicator("输入条码",
					R.drawable.ic_fuwu));
			// Each tab embeds a whole activity as its content.
			firstTab.setContent(new Intent(this, ScanningActivity.class));
			secondTab.setContent(new Intent(this, ScanTActivity.class));
			tabHost.addTab(firstTab);
			tabHost.addTab(secondTab);
			tabHost.setOnTabChangedListener(new TabChangeListener(this));
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.tabs_activity);
			setupTabs();
		}



		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			boolean handled = false;
			// Only back key-downs are consumed here; every other key goes to TabActivity.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				// Example: a first press at time t stores t and shows a toast. A second press at
				// t+1500 ms is within 2000 ms and finishes; one at t+2500 ms counts as a new first
				// press. lastBackTime starts at 0, so the very first press always shows the toast.
				if ((System.currentTimeMillis() - lastBackTime) > 2000) {
					lastBackTime = System.currentTimeMillis();
					Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				} else {
					finish();
				}
				handled = true;
			} else
				handled = super.onKeyDown(keyCode, event);
			return handled;
		}

		@Override
		protected void onResume() {
			super.onResume();
			// Selecting index 1 on every resume brings the activity back on the ScanTActivity tab,
			// whichever tab was open before.
			tabHost.setCurrentTab(1);
		}

	
}
