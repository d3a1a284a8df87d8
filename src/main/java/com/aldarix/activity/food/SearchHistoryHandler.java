/*
 * Each message swaps the visibility of SearchActivity's history and result layouts;
 * SearchTextWatcher sends 1 when the box is emptied.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Switches the search screen between the keyword history (1) and the product results (0).
 */
@SuppressLint("HandlerLeak")
class SearchHistoryHandler extends Handler {

	SearchHistoryHandler(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// what values other than 0 and 1 do nothing.
		switch (msg.what) {
		case 0:
			activity.historyLayout.setVisibility(View.GONE);
			activity.resultLayout.setVisibility(View.VISIBLE);
			break;
		case 1:
			activity.historyLayout.setVisibility(View.VISIBLE);
			activity.resultLayout.setVisibility(View.GONE);
			break;
		}
	}

	final SearchActivity activity;
}
