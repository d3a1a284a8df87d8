package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.activity.food.FoodBuyActivity;
import com.aldarix.activity.personal.PersonalActivity;
import com.aldarix.activity.validation.TabsActivietiy;
import com.aldarix.app.ChildApp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * The main screen: five tabs chosen by the bottom radio bar tab_rg_menu. Tab 0 home, 1 food
 * purchase, 2 food verification, 3 cart (needs a login), 4 personal centre. A fragment tab shows in
 * realtabcontent; a screen tab opens its screen and the bar goes back to the tab that was showing.
 */
public class HomeMainActivity extends FragmentActivity implements TabHost.TabContentFactory,
		TabHost.OnTabChangeListener {

	static final String[] TAB_TAGS = { "首页", "食品购买", "食品验证", "购物车", "个人中心" };
	private static final int[] TAB_BUTTONS = { R.id.tab_rb_1, R.id.tab_rb_2, R.id.tab_rb_3,
			R.id.tab_rb_4, R.id.tab_rb_5 };

	public static TabHost tabHost;
	public static RadioGroup tabGroup;

	/** The logged-in user's id from the user preferences; "" means nobody is logged in. */
	String sessionKey = "";

	/**
	 * Slots 1, 2 and 4 stay null: those tabs open screens and never reach the fragment code.
	 */
	private final Fragment[] fragments = new Fragment[TAB_TAGS.length];
	private int shownTab = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_main);
		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		for (String tag : TAB_TAGS) {
			tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(this));
		}
		tabHost.setOnTabChangedListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.tab_rg_menu);
		tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));
		// Called by hand because the first tab is already current before the listener is set. The
		// tag is ignored and getCurrentTab decides.
		onTabChanged(TAB_TAGS[0]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sessionKey = ChildApp.getUserPreferences(this).getString("_user_id", "");
		// A log-out leaves no user for the cart tab, so home shows, as the tab guard does for a visitor.
		if ("".equals(sessionKey) && shownTab == 3) {
			tabHost.setCurrentTab(0);
			// Checking the button itself unchecks the cart's quietly; the group's check would report it again.
			((RadioButton) findViewById(TAB_BUTTONS[0])).setChecked(true);
		}
	}

	/** The fragment that a tab shows, or null. */
	private Fragment tabFragment(int tab) {
		switch (tab) {
		case 0:
			return new HomeFragment();
		case 3:
			return new CartFragment();
		default:
			return null;
		}
	}

	/** The screen that a tab opens, or null. */
	private Class<?> tabScreen(int tab) {
		switch (tab) {
		case 1:
			return FoodBuyActivity.class;
		case 2:
			return TabsActivietiy.class;
		case 4:
			return PersonalActivity.class;
		default:
			return null;
		}
	}

	@Override
	public void onTabChanged(String tag) {
		int tab = tabHost.getCurrentTab();
		Class<?> screen = tabScreen(tab);
		if (screen != null) {
			startActivity(new Intent(this, screen));
			// shownTab only ever holds a fragment tab (0 or 3). Going back to it re-enters
			// onTabChanged, which shows that fragment again.
			tabHost.setCurrentTab(shownTab);
			tabGroup.check(TAB_BUTTONS[shownTab]);
			return;
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			if (fragment != null) {
				transaction.hide(fragment);
			}
		}
		// Fragments are built on first show and after that are only hidden and shown, so each tab
		// keeps one instance and its state.
		if (fragments[tab] == null) {
			fragments[tab] = tabFragment(tab);
			if (fragments[tab] != null) {
				transaction.add(R.id.realtabcontent, fragments[tab]);
			}
		} else {
			transaction.show(fragments[tab]);
		}
		transaction.commit();
		shownTab = tab;
	}

	/** Tab contents are empty: what a tab shows goes into realtabcontent. */
	@Override
	public View createTabContent(String tag) {
		return new View(this);
	}
}
