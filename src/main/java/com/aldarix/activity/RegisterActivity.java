/*
 * Registers a phone account in three server steps chained through onResponse. The sendms reply
 * supplies a ctoken, which is stored. checkms is sent with the typed code and that ctoken, and
 * only a 200 from checkms triggers regist with the phone number and both passwords. The loading
 * dialog opened on the register tap stays up across checkms and regist. It is dismissed on a
 * failed check, on regist's reply, or on a null response.
 */
package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.activity.api.AccountCheckModel;
import com.aldarix.activity.api.RegisterModel;
import com.androidquery.callback.AjaxStatus;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册: the phone number is checked, an SMS code is sent (sendms, 90 s before it can be sent again),
 * the code is checked (checkms), then the account is registered (regist).
 */
public class RegisterActivity extends BaseActivity {

	static final String TAG = "RegisterActivity";

	EditText phoneInput, codeInput, passwordInput, confirmPasswordInput;
	ImageView statusIcon;
	Button sendCodeButton;
	/** Checks whether the number already has an account (checkacount). */
	AccountCheckModel smsPresenter;
	private RegisterModel registerModel;
	/**
	 * Stays empty until a sendms reply with status 200, so a checkms sent before that carries an
	 * empty ctoken.
	 */
	private String ctoken = "";
	Handler handler = new RegisterCodeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		initTitleBar();
		setTitle(R.string.register_title);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		statusIcon = (ImageView) findViewById(R.id.iv_status);
		codeInput = (EditText) findViewById(R.id.et_yanz);
		sendCodeButton = (Button) findViewById(R.id.btn_yanz);
		passwordInput = (EditText) findViewById(R.id.et_pwd);
		confirmPasswordInput = (EditText) findViewById(R.id.et_rpwd);
		phoneInput.setOnFocusChangeListener(new PhoneFocusListener(this));
		phoneInput.addTextChangedListener(new RegisterInputWatcher(this));
		confirmPasswordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		smsPresenter = new AccountCheckModel(this);
		smsPresenter.addResponseListener(this);
		registerModel = new RegisterModel(this);
		registerModel.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		String phone = phoneInput.getText().toString().trim();
		switch (v.getId()) {
		case R.id.btn_yanz:
			// The number must be eleven digits, starting with 1 and then 3, 4, 5, 7 or 8:
			// 15000000000 passes, while 12000000000 and any ten-digit number fail.
			if (!phone.matches("^1[34578]\\d{9}$")) {
				statusIcon.setBackgroundResource(R.drawable.tip_error);
				statusIcon.setVisibility(View.VISIBLE);
				showToast("请输入正确的手机号");
				return;
			}
			// The button is made unclickable before the request, so a second tap cannot ask for
			// another code while the countdown thread runs.
			sendCodeButton.setClickable(false);
			new RegisterCountdownThread(this).start();
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", phone);
			registerModel.sendSmsCode(params);
			break;
		case R.id.btn_register:
			String password = passwordInput.getText().toString().trim();
			// The checks run in order: empty code, then empty password, then a mismatch with the
			// trimmed confirmation. The first one that fails shows its toast, and nothing is sent.
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
			} else if ("".equals(password)) {
				showToast("请输入密码");
			} else if (!password.equals(confirmPasswordInput.getText().toString().trim())) {
				showToast("密码不一致");
			} else {
				showLoading("");
				Map<String, String> param = new HashMap<String, String>();
				param.put("code", codeInput.getText().toString());
				param.put("ctoken", ctoken);
				registerModel.checkSmsCode(param);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) throws JSONException {
		// A null reply only closes the loading dialog, whichever request it answers.
		if (response == null) {
			dismissLoading();
			return;
		}
		if (url.contains("Authentication/ForgotApi/checkacount")) {
			// Here status 200 means the number is already registered, so it is success that marks
			// the field with the error icon.
			if (response.getInt("status") == 200) {
				statusIcon.setBackgroundResource(R.drawable.tip_error);
				statusIcon.setVisibility(View.VISIBLE);
				showToast("该手机号已注册");
			}
		} else if (url.contains("Authentication/RegisterApi/sendms")) {
			if (response.getInt("status") == 200) {
				ctoken = response.getJSONObject("show_data").getString("ctoken");
			}
			showToast(response.getString("message"));
		} else if (url.contains("Authentication/RegisterApi/checkms")) {
			if (response.getInt("status") == 200) {
				// The passwords are trimmed again here, so spaces at their ends are dropped before
				// regist.
				registerModel.register(phoneInput.getText().toString().trim(), passwordInput.getText().toString().trim(),
						confirmPasswordInput.getText().toString().trim());
			} else {
				dismissLoading();
				showToast(response.getString("message"));
			}
		} else if (url.contains("Authentication/RegisterApi/regist")) {
			dismissLoading();
			showToast(response.getString("message"));
			if (response.getInt("status") == 200) {
				finish();
			}
		}
	}
}
