package com.aldarix.activity.food;

import com.aldarix.R;

/**
 * Pulling to refresh closes this page instead of reloading it, and completes the pull gesture.
 */
class BusinessDetailRefreshListener implements com.handmark.pulltorefresh.library.l {

	BusinessDetailRefreshListener(final BusinessDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.handmark.pulltorefresh.library.e refreshView) {
		// 刷新
		activity.finish();
		activity.overridePendingTransition(R.anim.show_left_in,
				R.anim.show_right_out);
		activity.refreshScrollView.k();

	}

	final BusinessDetailActivity activity;

}
