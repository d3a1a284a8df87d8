/*
 * When the watched view loses focus, checks the two trimmed password entries in order: empty
 * password, then empty confirmation, then mismatch. A toast is shown only for the first check that
 * fails, and gaining focus does nothing.
 */
package com.aldarix.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnFocusChangeListener;

public class PasswordFocusListener implements OnFocusChangeListener {
	final RegisterActivity activity;

	public PasswordFocusListener(RegisterActivity registerActivity) {
		this.activity = registerActivity;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			String pwd = activity.passwordInput.getText().toString().trim();
			String surePassword = activity.confirmPasswordInput.getText().toString().trim();
			if ("".equals(pwd)) {
				activity.showToast("请输入密码");
			} else if ("".equals(surePassword)) {
				activity.showToast("请输入重复密码");
			} else if (!pwd.equals(surePassword)) {
				activity.showToast("密码不一致");
			}
		}
	}
}
