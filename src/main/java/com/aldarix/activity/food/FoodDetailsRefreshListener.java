/*
 * A pull-to-refresh on the food details scroll view opens BusinessDetailActivity for the same
 * product. It forwards the pid extra this screen was started with, then ends the refresh
 * animation.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.widget.ScrollView;

import com.aldarix.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class FoodDetailsRefreshListener implements OnRefreshListener<ScrollView> {

	FoodDetailsRefreshListener(final FoodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 刷新
		Intent intent = new Intent(activity, BusinessDetailActivity.class);
		// If this screen was started without a pid, getStringExtra returns null and null is
		// forwarded.
		intent.putExtra("pid", activity.getIntent().getStringExtra("pid"));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.show_left_in,
				R.anim.show_right_out);
		// The indicator is reset here because this screen is not finished and stays under the new
		// one.
		activity.scrollView.onRefreshComplete();
	}

	final FoodDetailsActivity activity;

}
