/*
 * Collects an email address for the account passed in the AccountNumber extra and asks
 * ForgotPasswordModel to send a mail code. On a 200 status it opens EmailTwoActivity with the
 * returned code data and the account name. onCreate registers this activity as the model's
 * listener, so results reach onResponse.
 */
package com.aldarix.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.aldarix.R;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.ForgotPasswordModel;
import com.aldarix.util.EmailValidator;

import org.json.JSONObject;

public class EmailOneActivity extends BaseActivity implements
		View.OnClickListener {

	private Intent intent = null;
	private EditText emailInput,codeInput;
	private Button submitButton,hiddenButton;
	private ForgotPasswordModel emailApi;
	private String email = "";
	private Bundle extras;
	private String accountNumber="";
	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
		dismissLoading();
		if (response != null) {
			// The status comes from the model's parsed sendCodeResponse, not from response. A null
			// response only dismisses the loading dialog.
			if (emailApi.sendCodeResponse.status.code == 200) {
				extras=new Bundle();
				// EmailTwoActivity reads this under "code" and uses its email field both as the
				// shown address and as the resend target.
				extras.putParcelable("code",
						emailApi.sendCodeResponse.data);
				// Passed as userName so the next screen can resend codes for the same account.
				extras.putString("userName", accountNumber);
				intent=new Intent(EmailOneActivity.this, EmailTwoActivity.class);
				intent.putExtras(extras);
				startActivity(intent);
			} else {
				showToast(emailApi.sendCodeResponse.status.message);
			}

		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.sub_button) {
			email = String.valueOf(emailInput.getText());
			// An invalid address never reaches the network. The loading dialog appears only when a
			// request goes out, and onResponse dismisses it.
			if (EmailValidator.isValid(email)) {
				showLoading("");
				emailApi.sendMailCode(accountNumber,email);
			} else {
				Toast.makeText(EmailOneActivity.this, "邮箱格式不正确,请输入正确邮箱", Toast.LENGTH_SHORT).show();
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_one_find_layout);
		initTitleBar();
		setTitle(R.string.forget_way);
		// Set by ForgotPwdActivity and passed unchanged to sendMailCode.
		accountNumber=getIntent().getStringExtra("AccountNumber");
		emailApi = new ForgotPasswordModel(this);
		emailApi.addResponseListener(this);
		initViews();
	}

	protected void initViews() {
		emailInput = (EditText) findViewById(R.id.inputet);
		submitButton = (Button) findViewById(R.id.sub_button);
		codeInput=(EditText) findViewById(R.id.code_edit);
		hiddenButton=(Button) findViewById(R.id.hidden_btn);
		// The layout also holds a code field and a second button, hidden because this screen asks
		// only for the address.
		codeInput.setVisibility(View.GONE);
		hiddenButton.setVisibility(View.GONE);
		submitButton.setOnClickListener(this);
	}

}
