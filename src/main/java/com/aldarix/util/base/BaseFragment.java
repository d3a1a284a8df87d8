package com.aldarix.util.base;

import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.net.ResponseListener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the app's fragments: toasts, the loading dialog, the logged-in user and the model
 * callback that each fragment overrides.
 */
public class BaseFragment extends Fragment implements ResponseListener {

	private ProgressDialog loadingDialog;

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) throws JSONException {
	}

	public void showToast(String text) {
		Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
	}

	public void showLoading(String text) {
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(getActivity());
		}
		loadingDialog.setMessage(text);
		loadingDialog.show();
	}

	public void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/** The logged-in user's id, "" for a visitor. */
	public String getSession() {
		return ChildApp.getUserPreferences(getActivity()).getString("_user_id", "");
	}

	public void openActivity(Class<?> screen) {
		startActivity(new Intent(getActivity(), screen));
	}
}
