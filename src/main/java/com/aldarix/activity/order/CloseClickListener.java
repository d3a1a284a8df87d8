package com.aldarix.activity.order;

import android.view.View;

/**
 * The close icon of the rejected-return notice: closes the screen.
 */
class CloseClickListener implements View.OnClickListener {
	final AuditFailureActivity activity;

	CloseClickListener(AuditFailureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No result is set, so a caller waiting for one gets RESULT_CANCELED.
		activity.finish();
	}
}
