package com.aldarix.activity.food;

import android.content.Intent;

import com.aldarix.R;

/**
 * Pulling to refresh opens the business detail page for the same product id instead of reloading
 * this page.
 */
class FoodDetailsRefreshListener implements com.handmark.pulltorefresh.library.l {

	FoodDetailsRefreshListener(final FoodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.e refreshView) {
		// 刷新
		Intent intent = new Intent(activity, BusinessDetailActivity.class);
		intent.putExtra("pid", activity.getIntent().getStringExtra("pid"));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.show_left_in,
				R.anim.show_right_out);
		// Completes the pull gesture so the refresh header collapses, even though nothing was
		// reloaded.
		activity.scrollView.k();
	}

	final FoodDetailsActivity activity;

}
