/*
 * Proves control of the account by sending an SMS code to the number stored under "mobile" and
 * checking it with the ctoken from the send reply. A status of 200 from checkms opens
 * SetNewPhoneActivity and closes this screen. The mail link replaces this screen with the mail
 * variant of the same step. onResponse dispatches on URL substrings in the same way as the next
 * step, so a code must be sent before Next has a token to check.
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
import com.aldarix.activity.api.RegisterModel;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change phone, first step: an SMS code sent to the bound phone proves the account (or a mail
 * code, on SetchangePhoneTwoActivity); then SetNewPhoneActivity takes the new number.
 */
public class SetchangePhoneActivity extends BaseActivity {

	/**
	 * Made unclickable on each send; nothing in this class makes it clickable again.
	 */
	Button sendCodeButton;

	Handler handler = new SetchangePhoneCountdownHandler(this);

	private TextView phoneText;

	private EditText codeInput;

	private Button nextButton;

	private TextView mailWayText;

	private RegisterModel smsApi;

	/**
	 * Stays "" until a sendms reply has status 200; Next sends whatever it holds.
	 */
	private String ctoken = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setchangphone);
		initTitleBar();
		setTitle(R.string.change_phone_title);

		phoneText = (TextView) findViewById(R.id.change_phone_old);
		codeInput = (EditText) findViewById(R.id.change_phone_code);
		sendCodeButton = (Button) findViewById(R.id.change_phone_send);
		nextButton = (Button) findViewById(R.id.change_phone_next);
		mailWayText = (TextView) findViewById(R.id.change_phone_by_mail);
		// Shows "" when no number is stored, and nothing stops a send with an empty number.
		phoneText.setText(preferences.getString("mobile", ""));
		sendCodeButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		mailWayText.setOnClickListener(this);

		smsApi = new RegisterModel(this);
		smsApi.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.change_phone_send:
			sendCodeButton.setClickable(false);
			Map<String, String> params = new HashMap<String, String>();
			// Read from the label, so the code goes to the number the user sees.
			params.put("mobile", phoneText.getText().toString());
			params.put("subject", "修改手机号");
			smsApi.sendSmsCode(params);
			// Runs whether or not the request succeeds.
			new SetchangePhoneCountdownThread(this).start();
			break;
		case R.id.change_phone_next:
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
				return;
			}
			Map<String, String> param = new HashMap<String, String>();
			param.put("code", codeInput.getText().toString());
			param.put("ctoken", ctoken);
			smsApi.checkSmsCode(param);
			// onResponse closes it on any reply.
			showLoading("");
			break;
		case R.id.change_phone_by_mail:
			// finish() removes this screen, so Back from the mail screen does not return here.
			openActivity(SetchangePhoneTwoActivity.class);
			finish();
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) throws JSONException {
		dismissLoading();
		if (url.contains("Authentication/RegisterApi/sendms/alt/json")) {
			if (smsApi.registerResponse.status.code == 200) {
				// Throws JSONException when show_data or ctoken is missing.
				ctoken = response.getJSONObject("show_data").getString("ctoken");
			}
			showToast(smsApi.registerResponse.status.message);
		} else if (url.contains("Authentication/RegisterApi/checkms/alt/json")) {
			if (smsApi.registerResponse.status.code == 200) {
				// Opened with no extras, so nothing from this check is passed to the next step.
				openActivity(SetNewPhoneActivity.class);
				finish();
			} else {
				showToast(smsApi.registerResponse.status.message);
			}
		}
	}
}
