package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.app.ChildApp;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * The main screen: five tabs chosen by the bottom radio bar tab_rg_menu. Tab 0 home, 1 food
 * purchase, 2 food verification, 3 cart (needs a login), 4 personal centre.
 */
public class HomeMainActivity extends FragmentActivity implements TabHost.TabContentFactory {

	static final String[] TAB_TAGS = { "首页", "食品购买", "食品验证", "购物车", "个人中心" };

	public static TabHost tabHost;
	public static RadioGroup tabGroup;

	/** The logged-in user's id from the user preferences; "" means nobody is logged in. */
	String sessionKey = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		for (String tag : TAB_TAGS) {
			tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(this));
		}
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sessionKey = ChildApp.getUserPreferences(this).getString("_user_id", "");
	}

	/**
	 * Builds the content of the tab with this tag.
	 */
	@Override
	public View createTabContent(String tag) {
		return new FrameLayout(this);
	}
}
