/*
 * Takes a new phone number, asks the server to text a code to it, checks that code, and then saves
 * the number on the account and in the "mobile" preference. Send stores the number in newPhone,
 * blocks its own button, starts the request and a countdown thread. onResponse tells replies apart
 * by URL and chains them: the sendms reply gives the ctoken, and a 200 from checkms triggers
 * changeMobile(newPhone). Send must succeed before submit, or the token sent is still "".
 */
package com.aldarix.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.RegisterModel;
import com.androidquery.callback.AjaxStatus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change phone, last step: the new number is proved by an SMS code and then saved (upmobile).
 */
public class SetNewPhoneActivity extends BaseActivity {

	/**
	 * Made unclickable on each send; nothing in this class makes it clickable again.
	 */
	Button sendCodeButton;

	Handler handler = new SetNewPhoneCountdownHandler(this);

	private EditText phoneInput;

	private EditText codeInput;

	private Button submitButton;

	private RegisterModel phoneApi;

	/**
	 * Taken from the latest sendms reply with status 200 and sent with the code on submit. A
	 * failed resend keeps the older token.
	 */
	private String ctoken = "";

	/** The number that the code was sent to; that one is saved. */
	private String newPhone = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setnewphone);
		initTitleBar();
		setTitle(R.string.change_phone_title);

		phoneInput = (EditText) findViewById(R.id.new_phone_input);
		codeInput = (EditText) findViewById(R.id.new_phone_code);
		sendCodeButton = (Button) findViewById(R.id.new_phone_send);
		submitButton = (Button) findViewById(R.id.new_phone_submit);
		sendCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		phoneApi = new RegisterModel(this);
		phoneApi.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.new_phone_send:
			if (TextUtils.isEmpty(phoneInput.getText().toString())) {
				showToast("请输入新手机号");
				return;
			}
			// Captured only here, so typing a different number afterwards changes nothing until
			// Send is pressed again.
			newPhone = phoneInput.getText().toString();
			sendCodeButton.setClickable(false);
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile", newPhone);
			params.put("subject", "修改手机号");
			phoneApi.sendSmsCode(params);
			// Started whatever the request's outcome, alongside it rather than after its reply.
			new SetNewPhoneCountdownThread(this).start();
			break;
		case R.id.new_phone_submit:
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
				return;
			}
			Map<String, String> param = new HashMap<String, String>();
			param.put("code", codeInput.getText().toString());
			// Still "" if no sendms reply with status 200 has arrived, and it is sent that way.
			param.put("ctoken", ctoken);
			phoneApi.checkSmsCode(param);
			// Closed by the dismissLoading at the top of onResponse, whatever the reply.
			showLoading("");
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject response, AjaxStatus status) throws JSONException {
		dismissLoading();
		// Replies are matched by URL substring; a URL that matches no branch only closes the
		// loading dialog.
		if (url.contains("Authentication/RegisterApi/sendms/alt/json")) {
			if (phoneApi.registerResponse.status.code == 200) {
				// getJSONObject and getString throw JSONException when show_data or ctoken is
				// absent, and this method passes it on.
				ctoken = response.getJSONObject("show_data").getString("ctoken");
			}
			showToast(phoneApi.registerResponse.status.message);
		} else if (url.contains("Authentication/RegisterApi/checkms/alt/json")) {
			if (phoneApi.registerResponse.status.code == 200) {
				// Shown again because dismissLoading above has just closed it; the upmobile reply
				// closes it.
				showLoading("");
				phoneApi.changeMobile(newPhone);
			} else {
				showToast(phoneApi.registerResponse.status.message);
			}
		} else if (url.contains("PersonCenter/SelfInforApi/upmobile/alt/json")) {
			if (phoneApi.registerResponse.status.code == 200) {
				// commit() writes at once, so later reads of "mobile", such as
				// SetupActivity.getUid and the first change step's label, see the new number.
				preferences.edit().putString("mobile", newPhone).commit();
				finish();
			}
			// Shown on success and on failure alike.
			showToast(phoneApi.registerResponse.status.message);
		}
	}
}
