/*
 * Hosts the order lists on a pager with six radio-button tabs above it and a back button. onCreate
 * builds the six fragments and the pager, then the title views, then the tabs. Setting up the tabs
 * puts the fragments in a fixed list and attaches the pager's adapter and page listener. Tab
 * indexes 0 to 5 line up the same way in the fragment list, the tabButtons list and the
 * TabClickListener index. onResume reloads the visible page when the order list adapter's shared
 * refresh flag is set.
 */
package com.aldarix.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.adapter.OrderListAdapter;
import com.aldarix.zxing.view.DecoratorViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends FragmentActivity
{
    private OrderStatusFragment statusFragment;

    private PendingOrderFragment pendingFragment;

    private AfterSaleOrderFragment afterSaleFragment;

    private ShippedOrderFragment shippedFragment;

    private CompletedOrderFragment completedFragment;

    private OrderListFragment listFragment;

    private RadioButton tabButton0;

    private RadioButton tabButton1;

    private RadioButton tabButton2;

    private RadioButton tabButton3;

    private RadioButton tabButton4;

    private RadioButton tabButton5;

    /**
     * Holds the six tab buttons in index order; initTabs fills it.
     */
    private ArrayList tabButtons = new ArrayList();

    DecoratorViewPager pager;

    private ImageView backButton;

    List<Fragment> fragments;

    private HorizontalScrollView tabScroll;

    protected TextView titleView;

    private RelativeLayout backLayout;

    private RelativeLayout titleLayout;

    int initialTab = 0;

    /**
     * Index into fragments of the page in view; it starts at the first page.
     */
    int selectedTab = 0;

    protected TextView subtitleView;

    /**
     * Checks the radio button for a tab index; values outside 0 to 5 change nothing.
     */
    void setSelectedTab(int tabIndex){
        switch (tabIndex) 
        {
	        case 0:
	            tabButton0.setChecked(true);
	            break;
	        case 1:
	            tabButton1.setChecked(true);
	            break;
	        case 2:
	            tabButton2.setChecked(true);
	            break;
	        case 3:
	            tabButton3.setChecked(true);
	            break;
	        case 4:
	            tabButton4.setChecked(true);
	            break;
	        case 5:
	            tabButton5.setChecked(true);
	            break;
        }
    }

    private void initFragments(){
        // The pager must be found here, before initTabs sets its adapter.
        pager = (DecoratorViewPager) findViewById(R.id.orderViewPager);
        statusFragment = new OrderStatusFragment();
        pendingFragment = new PendingOrderFragment();
        afterSaleFragment = new AfterSaleOrderFragment();
        shippedFragment = new ShippedOrderFragment();
        completedFragment = new CompletedOrderFragment();
        listFragment = new OrderListFragment();
        backButton = (ImageView) findViewById(R.id.backButton);
        // The back button gets its own listener, separate from the back layout's listener in
        // initTitleViews.
        backButton.setOnClickListener(new BackClickListener(this));
    }

    private void initTabs(){
        tabScroll = (HorizontalScrollView) findViewById(R.id.tabScroll);
        // Index order here is the page order, and it must match the tab numbers passed to
        // TabClickListener below.
        fragments = new ArrayList();
        fragments.add(statusFragment);
        fragments.add(pendingFragment);
        fragments.add(afterSaleFragment);
        fragments.add(shippedFragment);
        fragments.add(completedFragment);
        fragments.add(listFragment);
        tabButton1 = (RadioButton) findViewById(R.id.tabButton1);
        tabButton1.setOnClickListener(new TabClickListener(this, 1));
        tabButton2 = (RadioButton) findViewById(R.id.tabButton2);
        tabButton2.setOnClickListener(new TabClickListener(this, 2));
        tabButton3 = (RadioButton) findViewById(R.id.tabButton3);
        tabButton3.setOnClickListener(new TabClickListener(this, 3));
        tabButton4 = (RadioButton) findViewById(R.id.tabButton4);
        tabButton4.setOnClickListener(new TabClickListener(this, 4));
        tabButton5 = (RadioButton) findViewById(R.id.tabButton5);
        tabButton5.setOnClickListener(new TabClickListener(this, 5));
        tabButton0 = (RadioButton) findViewById(R.id.tabButton0);
        tabButton0.setOnClickListener(new TabClickListener(this, 0));
        // tabButtons is filled after every button is found, in index order 0 to 5.
        tabButtons.add(tabButton0);
        tabButtons.add(tabButton1);
        tabButtons.add(tabButton2);
        tabButtons.add(tabButton3);
        tabButtons.add(tabButton4);
        tabButtons.add(tabButton5);
        // The adapter and page listener are set last, once the fragment list and every tab button
        // exist.
        pager.setAdapter(new OrderPagerAdapter(this, getSupportFragmentManager()));
        pager.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    public void showTitle(String title){
        // Reveals the title bar, which initTitleViews must have found first.
        titleLayout.setVisibility(View.VISIBLE);
        titleView.setText(title);
    }

    protected void initTitleViews(){
        titleView = (TextView) findViewById(R.id.titleView);
        backLayout = (RelativeLayout) findViewById(R.id.backLayout);
        subtitleView = (TextView) findViewById(R.id.subtitleView);
        titleLayout = (RelativeLayout) findViewById(R.id.titleLayout);
        backLayout.setOnClickListener(new ResetBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_main_activity);
        // initFragments runs first because initTabs puts the fragments it creates into the list
        // and needs the pager it finds.
        initFragments();
        initTitleViews();
        showTitle(getString(R.string.order));
        initTabs();
    }

    @Override
    protected void onResume(){
        super.onResume();
        // selectedTab selects the visible fragment; it must stay within 0 to 5 to index the list.
        Fragment fragment = fragments.get(selectedTab);
        // Reload the current page when the order list was marked as changed; a page the pager has
        // not made yet loads when it is made
        if (OrderListAdapter.refreshFlag && fragment.isAdded())
        {
            fragment.onResume();
        }
    }
}
