/*
 * A pull-to-refresh on the business detail scroll view does not reload the screen. It closes the
 * screen with a left-in, right-out transition.
 */
package com.aldarix.activity.food;

import android.widget.ScrollView;

import com.aldarix.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class BusinessDetailRefreshListener implements OnRefreshListener<ScrollView> {

	BusinessDetailRefreshListener(final BusinessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// 刷新
		activity.finish();
		activity.overridePendingTransition(R.anim.show_left_in,
				R.anim.show_right_out);
		// This ends the refresh animation so the pull view does not stay in its refreshing state
		// while the activity finishes.
		activity.refreshScrollView.onRefreshComplete();

	}

	final BusinessDetailActivity activity;

}
