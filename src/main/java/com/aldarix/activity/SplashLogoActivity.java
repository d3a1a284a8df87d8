/*
 * Shows the logo layout and starts a two-second SplashCountDownTimer that then opens the home
 * screen. Network replies are ignored, since onResponse is empty.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.os.Bundle;

import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class SplashLogoActivity extends BaseActivity {
	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_logo);
		new SplashCountDownTimer(this, 2000, 1000).start();
	}

}
