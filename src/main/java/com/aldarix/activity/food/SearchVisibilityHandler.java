/*
 * Switches the search screen between two view states. Message 0 shows the history block, its
 * header and the result list, and hides the loading and no-result views. Message 1 reverses every
 * one of those five settings, and other codes change nothing.
 */
package com.aldarix.activity.food;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchVisibilityHandler extends Handler {

	SearchVisibilityHandler(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 0:
			activity.historyLayout.setVisibility(View.VISIBLE);

			activity.historyHeader.setVisibility(View.VISIBLE);

			activity.resultListView.setVisibility(View.VISIBLE);

			activity.loadingView.setVisibility(View.GONE);

			activity.noResultView.setVisibility(View.GONE);
			break;
		case 1:
			activity.historyLayout.setVisibility(View.GONE);

			activity.historyHeader.setVisibility(View.GONE);

			activity.resultListView.setVisibility(View.GONE);

			activity.loadingView.setVisibility(View.VISIBLE);

			activity.noResultView.setVisibility(View.VISIBLE);
			break;
		}

	}

	final SearchActivity activity;
}
