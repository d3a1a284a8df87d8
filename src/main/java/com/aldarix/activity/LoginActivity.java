/*
 * Signs a user in either with a mobile number and password through LoginModel, or through a
 * third-party platform. A QQ or WeChat tap sets thirdPartyType and starts socialService's OAuth
 * check with a LoginAuthListener. authorizeWithInfoListener then fetches the profile with a
 * LoginShareDataListener. onResponse tells the moblogin and otherlogin replies apart by url, and
 * on status 200 it shows a toast and closes the screen.
 */
package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.activity.api.LoginModel;
import com.aldarix.activity.api.ThirdPartyLoginModel;
import com.aldarix.activity.password.ForgotPwdActivity;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.util.AppState;
import com.umeng.socialize.bean.i;
import com.umeng.socialize.controller.UMSocialService;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

/**
 * 登录: mobile and password (moblogin), or QQ / WeChat through the Umeng sign-in
 * (LoginAuthListener → LoginShareDataListener → LoginImageThread → LoginHandler → otherlogin).
 */
public class LoginActivity extends BaseActivity {

	private EditText nameInput, passwordInput;
	private LoginModel loginModel;
	private UMSocialService socialService = new UMSocialService();

	/** Third-party sign-in: openid, nickname, sex and avatar url of the platform user. */
	String openId, nickName, gender, avatarUrl;
	/** logtype of otherlogin: "2" QQ, "3" WeChat. */
	String thirdPartyType = "";
	/** platform of the login requests. */
	String accountType = "android";
	/**
	 * onResponse reads the otherlogin result from this model's loginResponse, not from the json it
	 * is handed.
	 */
	ThirdPartyLoginModel otherLoginPresenter;
	Bitmap captureBitmap;
	File cacheFile;
	Handler handler = new LoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initTitleBar();
		// Calling setTitle after initTitleBar goes through BaseActivity's onTitleChanged, which
		// writes the text into the title bar's view.
		setTitle(R.string.login_title);
		nameInput = (EditText) findViewById(R.id.login_name);
		passwordInput = (EditText) findViewById(R.id.login_pwd);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.text_wjmm).setOnClickListener(this);
		findViewById(R.id.text_zhuce).setOnClickListener(this);
		findViewById(R.id.imgbtn_qq).setOnClickListener(this);
		findViewById(R.id.imgbtn_weixin).setOnClickListener(this);
		loginModel = new LoginModel(this);
		loginModel.addResponseListener(this);
		new com.umeng.socialize.weixin.a.a_2(this).addToSocialSDK();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_login:
			// The mobile number is trimmed but the password is not, so spaces in a password are
			// sent as typed.
			String mobile = nameInput.getText().toString().trim();
			String password = passwordInput.getText().toString();
			if (TextUtils.isEmpty(mobile)) {
				showToast(getString(R.string.login_check_uname));
			} else if (TextUtils.isEmpty(password)) {
				showToast(getString(R.string.login_check_upassword));
			} else {
				// The dialog opened here is closed by onResponse, which dismisses it first for
				// every reply.
				showLoading("");
				loginModel.login(mobile, password, accountType);
			}
			break;
		case R.id.text_wjmm:
			openActivity(ForgotPwdActivity.class);
			break;
		case R.id.text_zhuce:
			openActivity(RegisterActivity.class);
			break;
		case R.id.imgbtn_qq:
			// The type is set before the OAuth check starts, so "2" is already in place when the
			// sign-in chain reaches otherlogin.
			thirdPartyType = "2";
			socialService.doOauthVerify(this, i.QQ, new LoginAuthListener(this));
			break;
		case R.id.imgbtn_weixin:
			thirdPartyType = "3";
			socialService.doOauthVerify(this, i.WEIXIN, new LoginAuthListener(this));
			break;
		default:
			break;
		}
	}

	/** After the sign-in, asks the platform for the user's profile. */
	void authorizeWithInfoListener(i platform) {
		socialService.getPlatformInfo(this, platform, new LoginShareDataListener(this));
	}

	/** Saves the avatar for the otherlogin upload; null when it cannot be written. */
	static File saveBitmapToFile(Bitmap bitmap) {
		// mkdirs creates the cache folder when it is absent, and AppState.createImageFileName
		// supplies the file name.
		AppState.cacheDir.mkdirs();
		File file = new File(AppState.cacheDir, AppState.createImageFileName());
		try {
			FileOutputStream out = new FileOutputStream(file);
			// The avatar is written as JPEG at quality 90. A failure to open or write the file
			// lands in the catch, which returns null instead of throwing.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		dismissLoading();
		if (url.contains("Authentication/LoginApi/moblogin")) {
			// The moblogin result comes from loginModel.loginResponse. A code other than 200 shows
			// the server's message and leaves the screen open for another try.
			if (loginModel.loginResponse.status.code == 200) {
				showToast(getString(R.string.login_ok));
				finish();
			} else {
				showToast(loginModel.loginResponse.status.message);
			}
		} else if (url.contains("Authentication/LoginApi/otherlogin")) {
			if (otherLoginPresenter.loginResponse.status.code == 200) {
				showToast(getString(R.string.login_ok));
				finish();
			} else {
				showToast(otherLoginPresenter.loginResponse.status.message);
			}
		}
	}
}
