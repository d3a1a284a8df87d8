/*
 * When the phone field loses focus, checks its trimmed text as a mobile number. A bad number is
 * flagged; a good one is passed to the presenter's account check.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneFocusListener implements OnFocusChangeListener {
	final RegisterActivity activity;

	public PhoneFocusListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText et = (EditText) v;
		if (!hasFocus) {
			String phoneNum = et.getText().toString().trim();
			// Needs exactly 11 digits: a 1, then one of 3, 4, 5, 7 or 8, then nine more digits.
			// E.g. "13812345678" passes, while "12812345678" and "1381234567" fail.
			String strPattern = "^1[34578]\\d{9}$";
			Pattern p = Pattern.compile(strPattern);
			Matcher m = p.matcher(phoneNum);
			if (!m.find()) {
				// The error mark stays visible until RegisterInputWatcher hides the icon on a text
				// change.
				activity.statusIcon.setBackgroundResource(R.drawable.tip_error);
				activity.statusIcon.setVisibility(View.VISIBLE);
				activity.showToast("请输入正确的手机号");
			} else {
				activity.smsPresenter.checkAccount(phoneNum);
			}
		}
	}
}
