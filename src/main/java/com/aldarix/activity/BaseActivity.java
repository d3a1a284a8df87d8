package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.net.ResponseListener;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's screens: the shared title bar (layout activity_title: back and title), toasts,
 * the loading dialog, the logged-in user from the user preferences, and the model callback that
 * each screen overrides.
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener, ResponseListener {

	/** The user preferences (ChildApp.getUserPreferences), which log-in fills. */
	public SharedPreferences preferences;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every user getter below reads this field, so calling one before onCreate throws a
		// NullPointerException.
		preferences = ChildApp.getUserPreferences(this);
	}

	/**
	 * A model's reply; screens override it and branch on the url.
	 */
	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) throws JSONException {
	}

	/**
	 * Shared clicks, which screens pass on with super.onClick; the title bar's back has its own
	 * listener (initTitleBar).
	 */
	@Override
	public void onClick(View v) {
	}

	/**
	 * Wires the title bar. Back gets its own listener, so that it closes the screen also where a
	 * screen's onClick does not pass clicks on to this one.
	 */
	public void initTitleBar() {
		// Layouts without a back view get no listener, but the title is still set.
		View back = findViewById(R.id.back);
		if (back != null) {
			back.setOnClickListener(v -> finish());
		}
		setTitleText(getTitle());
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		setTitleText(title);
	}

	public void setTitleText(CharSequence text) {
		// Kept as the screen's title too, so that onPostCreate's onTitleChanged shows it again.
		if (!TextUtils.equals(text, getTitle())) {
			// setTitle calls onTitleChanged, which comes back here with the now-equal text and
			// fills the title view. Returning here keeps the view from being set twice.
			setTitle(text);
			return;
		}
		TextView title = (TextView) findViewById(R.id.title);
		if (title != null) {
			title.setText(text);
		}
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showLoading(String text) {
		// One dialog is kept and reused; a later call only changes its message.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
		}
		loadingDialog.setMessage(text);
		loadingDialog.show();
	}

	public void dismissLoading() {
		// Does nothing when no dialog was ever shown or it is already closed.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** The logged-in user's id, "" for a visitor. */
	public String getIdentity() {
		return preferences.getString("_user_id", "");
	}

	public String getUserName() {
		return preferences.getString("_user_name", "");
	}

	/** The account that the forgotten-password check saved (pref usernames), "" when none. */
	public String getSavedAccount() {
		return preferences.getString("usernames", "");
	}

	public String getHeadImage() {
		return preferences.getString("_head_image", "");
	}

	public String getSex() {
		return preferences.getString("sex", "");
	}

	public boolean isLoggedIn() {
		// Any stored non-empty id counts as logged in; the value is not checked further.
		return !"".equals(getIdentity());
	}

	public void openActivity(Class<?> screen) {
		startActivity(new Intent(this, screen));
	}

	public void openActivity(Intent intent) {
		startActivity(intent);
	}

	public void hideKeyboard(View view) {
		((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	public void closePage() {
		finish();
	}

	/** Shows the fragment in the container view; showing it again keeps the one instance. */
	public void addFragment(Fragment fragment, int containerId) {
		getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
	}
}
