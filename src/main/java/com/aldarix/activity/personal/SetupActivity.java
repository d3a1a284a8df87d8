/*
 * Account security menu. Each row opens a screen: the password screen, the mail screen (setup when
 * no "mail" is stored, otherwise edit), or the security questions, which are loaded first. Change
 * phone asks for the password in a dialog. onResponse routes by URL: a status of 200 from checkpwd
 * opens the SMS step of the phone change. For getquest, a 200 opens the stored question, and any
 * other status opens the question setup.
 */
package com.aldarix.activity.personal;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.aldarix.R;
import com.aldarix.activity.password.SetPasswordActivity;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.PasswordCheckModel;
import com.aldarix.activity.api.SecurityQuestionModel;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Account settings: set the password, the security e-mail, the security questions, and change the
 * phone after the password is confirmed in a dialog.
 */
public class SetupActivity extends BaseActivity {

	/** Checks the password typed into the change-phone dialog (SetupPhoneConfirmListener). */
	PasswordCheckModel checkPwdApi;

	/**
	 * Its reply decides which questions screen opens.
	 */
	private SecurityQuestionModel questionApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		initTitleBar();
		setTitle(R.string.setup_title);

		findViewById(R.id.mimashezhi).setOnClickListener(this);
		findViewById(R.id.mibaoyouxiang).setOnClickListener(this);
		findViewById(R.id.mibaowenti).setOnClickListener(this);
		findViewById(R.id.changephone).setOnClickListener(this);

		// Both models report to this activity's onResponse, which tells them apart by URL.
		checkPwdApi = new PasswordCheckModel(this);
		checkPwdApi.addResponseListener(this);
		questionApi = new SecurityQuestionModel(this);
		questionApi.addResponseListener(this);
	}

	/** The account's phone number, which log-in stores; the password check goes by it. */
	String getUid() {
		// Gives "" when no number is stored.
		return preferences.getString("mobile", "");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.mimashezhi:
			Intent intent = new Intent(this, SetPasswordActivity.class);
			// The extra is the string "2", not an int.
			intent.putExtra("return", "2");
			startActivity(intent);
			break;
		case R.id.mibaoyouxiang:
			String mail = preferences.getString("mail", "");
			// "" covers both a missing key and a stored empty address.
			if ("".equals(mail)) {
				openActivity(SetupEmailActivity.class);
			} else {
				// The bound address is passed under "emailName".
				openActivity(new Intent(this, SetupEmailActivity2.class).putExtra("emailName", mail));
			}
			break;
		case R.id.mibaowenti:
			// Closed at the top of onResponse.
			showLoading("");
			questionApi.loadSecurityQuestion(getIdentity());
			break;
		case R.id.changephone:
			// A new dialog is built on each tap, with its own input field.
			Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_input);
			dialog.setTitle(R.string.setup_password_check);
			EditText passwordInput = (EditText) dialog.findViewById(R.id.dialog_input_edit);
			dialog.findViewById(R.id.dialog_input_ok).setOnClickListener(
					new SetupPhoneConfirmListener(this, passwordInput, dialog));
			dialog.findViewById(R.id.dialog_input_cancel).setOnClickListener(
					new SetupDismissClickListener(this, dialog));
			dialog.show();
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) throws JSONException {
		dismissLoading();
		// Matched without the "/alt/json" suffix, so any URL containing this path takes the
		// branch.
		if (url.contains("Authentication/ChangeApi/checkpwd")) {
			if (checkPwdApi.response.status.code == 200) {
				// This screen is not finished, so Back from the phone change returns here.
				openActivity(SetchangePhoneActivity.class);
			} else {
				showToast(checkPwdApi.response.status.message);
			}
		} else if (url.contains("PersonCenter/SetquestApi/getquest")) {
			// With questions set they are shown; without, they are set up.
			if (questionApi.questionResponse.status.code == 200) {
				Bundle bundle = new Bundle();
				// The parsed question travels as a Parcelable under "question".
				bundle.putParcelable("question", questionApi.questionResponse.question);
				openActivity(new Intent(this, MibaoProblemtwoActivity.class).putExtras(bundle));
			} else {
				openActivity(MibaoProblemActivity.class);
			}
		}
	}
}
