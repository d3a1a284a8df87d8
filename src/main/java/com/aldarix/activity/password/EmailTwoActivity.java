/*
 * Second step of email recovery: shows the address from the code extra, lets the user resend a
 * mail code or submit the received one, and on a successful check opens SetPasswordActivity with
 * return "1". The Code object supplies both the email and the token used for checking. A resend
 * replaces it with the server's new data. Both models report to one onResponse, which tells them
 * apart by URL. EmailCountDownTimer writes secondsLeft and sendCodeButton directly, so those
 * fields are package-visible.
 */
package com.aldarix.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarix.R;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.CheckMailCodeModel;
import com.aldarix.activity.api.ForgotPasswordModel;
import com.aldarix.activity.protocol.models.Code;

import org.json.JSONObject;

public class EmailTwoActivity extends BaseActivity implements View.OnClickListener {

	private Intent intent = null;
	private EditText codeInput;
	Button sendCodeButton;
	private TextView hintText;
	private Button verifyButton;
	private ForgotPasswordModel sendCodeApi;
	private Code verifyCode;
	EmailCountDownTimer countDownTimer = null;
	private CheckMailCodeModel verifyApi = null;
	long secondsLeft = 0;
	private String userName = "";

	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
		dismissLoading();
		// Each branch matches a fragment of the request URL, so responses from the two models are
		// handled correctly in whatever order they arrive.
		if (url.contains("Authentication/ForgotApi/send/alt/json")) {
			if (sendCodeApi.sendCodeResponse.status.code == 200) {
				showToast("验证码获取成功");
				// The new token replaces the one from the intent, so a code is checked against the
				// most recent send.
				verifyCode = sendCodeApi.sendCodeResponse.data;
			} else {
				showToast(sendCodeApi.sendCodeResponse.status.message);
			}

		} else if (url.contains("Authentication/ForgotApi/checkmailcode/alt/json")) {
			if (verifyApi.checkCodeResponse.status.code == 200) {
				showToast("成功");
				intent = new Intent();
				intent.setClass(EmailTwoActivity.this, SetPasswordActivity.class);
				// "1" tells SetPasswordActivity to open LoginActivity after a successful change.
				intent.putExtra("return", "1");
				startActivity(intent);
			} else {
				showToast("验证码输入有误，请重新输入");
			}

		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.yes_btn) {

			showLoading("");
			verifyApi.checkMailCode(codeInput.getText().toString(),
					verifyCode.token);

		} else if (v.getId() == R.id.send_code_button) {
			// A fresh 90,000 ms timer ticking every 1,000 ms keeps the button unclickable until
			// onFinish re-enables it.
			countDownTimer = new EmailCountDownTimer(this, 90 * 1000, 1000);
			countDownTimer.start();
			sendCodeButton.setClickable(false);
			showLoading("");
			sendCodeApi.sendMailCode(userName, verifyCode.email);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.email_two_find);
		initTitleBar();
		userName = getIntent().getExtras().getString("userName");
		sendCodeApi = new ForgotPasswordModel(this);
		verifyApi = new CheckMailCodeModel(this);
		verifyApi.addResponseListener(this);
		sendCodeApi.addResponseListener(this);
		initViews();
		setTitleText(getString(R.string.forget_way));
	}

	protected void initViews() {
		hintText = (TextView) findViewById(R.id.mailtext);
		verifyButton = (Button) findViewById(R.id.yes_btn);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		codeInput = (EditText) findViewById(R.id.code_et);
		// Must be set before the hint text and before any click, because onClick reads
		// verifyCode.token and verifyCode.email.
		verifyCode = getIntent().getParcelableExtra("code");
		hintText.setText(verifyCode.email);
		// EmailOneActivity already sent the first code, so the resend button starts locked with
		// its own countdown.
		sendCodeButton.setClickable(false);
		countDownTimer = new EmailCountDownTimer(this, 90 * 1000, 1000);
		countDownTimer.start();
		verifyButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
	}

}
