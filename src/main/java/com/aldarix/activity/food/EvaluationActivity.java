package com.aldarix.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.aldarix.R;

/**
 * Holds a pager with a comment page and a detail page for the product of the extra pid; the
 * detail's review link opens it.
 */
public class EvaluationActivity extends FragmentActivity {

	private ViewPager viewPager;

	private ProductCommentActivity commentActivity;

	private FoodPageFragment detailFragment;

	private int tabIndex = 0;

	private int lastTabIndex = 0;

	private Intent intent = null;

	private void initViews() {

		viewPager = (ViewPager) findViewById(R.id.product_details_viewpager);
		commentActivity = new ProductCommentActivity();
		detailFragment = new FoodPageFragment();
		viewPager.setAdapter(new EvaluationPagerAdapter(getSupportFragmentManager(), commentActivity, detailFragment));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_product_details_indicator);
		initViews();
	}

}
