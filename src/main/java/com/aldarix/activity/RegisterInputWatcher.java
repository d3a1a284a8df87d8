/*
 * Hides the status icon whenever the watched text changes, which clears an earlier error mark. The
 * before-change callback only logs, and the after-change callback does nothing.
 */
package com.aldarix.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

class RegisterInputWatcher implements TextWatcher {
	final RegisterActivity activity;

	RegisterInputWatcher(RegisterActivity activity) {
		this.activity = activity;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		Log.i(RegisterActivity.TAG, "输入文本之前的状态");
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.statusIcon.setVisibility(View.GONE);
	}
};
