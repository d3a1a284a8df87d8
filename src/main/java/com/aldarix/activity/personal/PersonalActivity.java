/*
 * onCreate wires the eight rows and creates the update, logout and points models. onResume
 * refreshes the name, avatar and points on each return. onResponse picks its branch by URL. The
 * update check either opens a dialog whose buttons go to PersonalUpdateClickListener (with appurl)
 * and PersonalCancelClickListener, or shows its message. The points reply fills the score, and a
 * successful logout removes the stored user keys and closes the screen.
 */
package com.aldarix.activity.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.IntegralMallActivity;
import com.aldarix.activity.food.AddressActivity;
import com.aldarix.activity.order.MyOrderActivity;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.AppUpdateModel;
import com.aldarix.activity.api.IntegralModel;
import com.aldarix.activity.api.LogoutModel;
import com.aldarix.activity.protocol.models.AppVersion;
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The personal centre, HomeMainActivity's tab 4: the user's avatar, name and points, links to the
 * profile, my orders, the addresses, the points records, the settings and the user notice, the
 * app update and log out.
 */
public class PersonalActivity extends BaseActivity {

	/** The user data that log-in stores and log out removes. */
	private static final String[] USER_KEYS = { "_user_id", "_user_name", "_head_image", "sex", "mail",
			"mobile", "0", "userpwd", "forlogin" };

	/** Shown while the update downloads; PersonalUpdateHandler closes it. */
	ProgressDialog progressDialog;

	/** Checks, downloads and installs the update; PersonalUpdateHandler gets the download's result. */
	AppUpdateModel updateManager;

	private LogoutModel logoutModel;

	private IntegralModel integralModel;

	private ImageView avatarView;

	private TextView nameText;

	private TextView scoreText;

	private TextView versionText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);
		initTitleBar();
		setTitle(R.string.tab_personal);

		avatarView = (ImageView) findViewById(R.id.touxiang);
		nameText = (TextView) findViewById(R.id.nicheng);
		scoreText = (TextView) findViewById(R.id.score);
		// Shows the installed version, which becomes 已是最新版本 after an update check finds no new
		// one.
		versionText = (TextView) findViewById(R.id.zuixin);
		int[] rows = { R.id.touxiang_layout, R.id.score, R.id.mydingdan, R.id.dizhi, R.id.shezhi,
				R.id.gengxin, R.id.yonghuxuzhi, R.id.zhuxiao };
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}

		// PersonalUpdateHandler receives the download result that downloadUpdate waits for.
		updateManager = new AppUpdateModel(this, new PersonalUpdateHandler(this));
		updateManager.addResponseListener(this);
		logoutModel = new LogoutModel(this);
		logoutModel.addResponseListener(this);
		integralModel = new IntegralModel(this);
		integralModel.addResponseListener(this);
		// Shows the installed version name after a "v", e.g. "v1.2".
		versionText.setText("v" + updateManager.getVersionName());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, so a log-in or a profile edit made on another screen shows on
		// return.
		if (isLoggedIn()) {
			nameText.setText(getUserName());
			// An empty avatar path is skipped, so no image is requested from the bare host.
			if (!"".equals(getHeadImage())) {
				ImageLoader.getInstance().displayImage("http://img.example" + getHeadImage(), avatarView,
						ChildApp.circleOptions);
			}
			// The points arrive in onResponse's getinteg branch.
			integralModel.fetchIntegral();
		} else {
			nameText.setText(R.string.personal_visitor);
			// Clears any points that a previous user left on screen.
			scoreText.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.touxiang_layout:
			openActivity(PersdataActivity.class);
			break;
		case R.id.score:
			openActivity(IntegralMallActivity.class);
			break;
		case R.id.mydingdan:
			openActivity(MyOrderActivity.class);
			break;
		case R.id.dizhi:
			openActivity(AddressActivity.class);
			break;
		case R.id.shezhi:
			openActivity(SetupActivity.class);
			break;
		case R.id.gengxin:
			showLoading("");
			updateManager.checkUpdate();
			break;
		case R.id.yonghuxuzhi:
			openActivity(UserKnowActivity.class);
			break;
		case R.id.zhuxiao:
			showLoading("");
			logoutModel.logout(getIdentity());
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) throws JSONException {
		dismissLoading();
		// A reply without JSON ends here, after the loading indicator closes.
		if (json == null) {
			return;
		}
		if (url.contains("System/Versionup/updateapp")) {
			if (json.getInt("status") == 200) {
				AppVersion version = new AppVersion();
				version.fromJson(json.getJSONObject("show_data"));
				// Any version name that differs from the installed one counts as new, not only a
				// higher one.
				if (!version.versionName.equals(updateManager.getVersionName())) {
					Map<String, String> appParams = new HashMap<String, String>();
					appParams.put("appurl", version.downloadPath);
					new AlertDialog.Builder(this).setTitle("发现新版本 " + version.versionName)
							.setMessage(version.businessName)
							.setPositiveButton("立即更新", new PersonalUpdateClickListener(this, appParams))
							.setNegativeButton("以后再说", new PersonalCancelClickListener(this)).show();
					// Returning here shows the dialog without the message toast.
					return;
				}
				versionText.setText("已是最新版本");
			}
			// Reached when the versions match or the status is not 200, and shows the server's
			// message.
			showToast(json.getString("message"));
		} else if (url.contains("SelfInforApi/getinteg")) {
			if (json.getInt("status") == 200) {
				// Shows the points, e.g. "积分：120".
				scoreText.setText("积分：" + json.getJSONObject("show_data").getString("integral"));
			}
		} else if (url.contains("Authentication/LoginApi/logout")) {
			if (logoutModel.logoutResponse.status.code == 200) {
				// Every stored user key is removed, each with its own commit.
				for (String key : USER_KEYS) {
					preferences.edit().remove(key).commit();
				}
				finish();
			}
			// The server's message is shown whether or not the logout succeeded.
			showToast(logoutModel.logoutResponse.status.message);
		}
	}

	/**
	 * Downloads the update behind a progress dialog; PersonalUpdateHandler installs the file or
	 * reports the failure.
	 */
	void downloadUpdate(String url) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在下载更新…");
		// The dialog cannot be cancelled, so it stays up until PersonalUpdateHandler closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();
		updateManager.downloadApk(url);
	}

	/**
	 * PersonalUpdateHandler's report that the update could not be downloaded: shows it and closes
	 * the app, as the message says.
	 */
	void showMessage(String message) {
		showToast(message);
		// finishAffinity closes this activity together with the activities below it in the task
		// that share its affinity.
		finishAffinity();
	}
}
