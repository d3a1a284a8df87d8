package com.aldarix.activity.food;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button while the search box holds text and the back button when it is empty;
 * an emptied box shows the keyword history again.
 */
class SearchTextWatcher implements TextWatcher {

	SearchTextWatcher(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Checked after every edit, so deleting the last character shows history at once.
		if (s.length() == 0) {
			activity.clearText.setVisibility(View.GONE);
			activity.backButton.setVisibility(View.VISIBLE);
			// Message 1 shows the history layout.
			activity.handler.sendEmptyMessage(1);
			activity.loadHistory();
		} else {
			activity.clearText.setVisibility(View.VISIBLE);
			activity.backButton.setVisibility(View.GONE);
		}
	}

	final SearchActivity activity;
}
