package com.aldarix.activity;

import android.app.Activity;
import android.view.View;

/**
 * Base of the app's screens: each screen is its own click listener. It grows with the members that
 * its screens call.
 */
public class BaseActivity extends Activity implements View.OnClickListener {

	/**
	 * Shared title-bar clicks; screens call it for the clicks they don't handle themselves.
	 */
	@Override
	public void onClick(View v) {
	}
}
