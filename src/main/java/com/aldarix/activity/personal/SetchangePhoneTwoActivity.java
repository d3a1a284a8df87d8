/*
 * Proves control of the account by mail: it sends a code to the address stored under "mail", then
 * checks the typed code with the token from the send reply. Two models report to the same
 * onResponse, which tells them apart by URL. codeResult links the steps, because the send reply's
 * Code supplies the token for the check. A status of 200 from the check opens SetNewPhoneActivity
 * and closes this screen.
 */
package com.aldarix.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.MailCodeModel;
import com.aldarix.activity.api.VerifyMailModel;
import com.aldarix.activity.protocol.models.Code;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

/**
 * Change phone, first step by mail: a code sent to the bound security e-mail proves the account;
 * then SetNewPhoneActivity takes the new number.
 */
public class SetchangePhoneTwoActivity extends BaseActivity {

	Button sendMailButton;

	Handler handler = new SetchangePhoneTwoCountdownHandler(this);

	private TextView mailText;

	private EditText codeInput;

	private Button nextButton;

	private MailCodeModel sendCodeApi;

	private VerifyMailModel codeCheckApi;

	/**
	 * Null until a getmailcode reply has status 200; after that, it holds the latest such reply's
	 * data.
	 */
	private Code codeResult = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonechagetwo);
		initTitleBar();
		setTitle(R.string.change_phone_title);

		mailText = (TextView) findViewById(R.id.change_phone_mail);
		codeInput = (EditText) findViewById(R.id.change_phone_mail_code);
		sendMailButton = (Button) findViewById(R.id.change_phone_mail_send);
		nextButton = (Button) findViewById(R.id.change_phone_mail_next);
		// Shows "" when no mail is stored.
		mailText.setText(preferences.getString("mail", ""));
		sendMailButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		sendCodeApi = new MailCodeModel(this);
		sendCodeApi.addResponseListener(this);
		codeCheckApi = new VerifyMailModel(this);
		codeCheckApi.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.change_phone_mail_send:
			// The button stays clickable here, so each tap sends another mail and starts another
			// countdown thread.
			sendCodeApi.sendMailCode(getIdentity(), mailText.getText().toString());
			new SetchangePhoneTwoCountdownThread(this).start();
			break;
		case R.id.change_phone_mail_next:
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
			} else {
				showLoading("");
				// Sends "" as the token when no successful send reply has come.
				codeCheckApi.verifyMailCode(codeInput.getText().toString(), codeResult == null ? "" : codeResult.token);
			}
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		dismissLoading();
		if (url.contains("PersonCenter/SetmailApi/getmailcode/alt/json")) {
			if (sendCodeApi.response.status.code == 200) {
				codeResult = sendCodeApi.response.data;
			}
			// The server's message is shown on success and on failure.
			showToast(sendCodeApi.response.status.message);
		} else if (url.contains("PersonCenter/SetmailApi/checkmailcode/alt/json")) {
			if (codeCheckApi.response.status.code == 200) {
				// Opened with no extras, the same way the SMS step does it.
				openActivity(SetNewPhoneActivity.class);
				finish();
			} else {
				showToast(codeCheckApi.response.status.message);
			}
		}
	}
}
