/*
 * Confirms the current email before it is changed. The fetch button sends a code to the shown
 * "Ename" address and starts UpdateEmailCountdownThread, whose ticks UpdateEmailHandler draws on
 * that button. A successful send keeps the returned Code, and the next button checks the typed
 * code with its token. On a passed check, NewEmailActivity starts with
 * FLAG_ACTIVITY_FORWARD_RESULT and this screen finishes, so that screen's result reaches whoever
 * started this one.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class UpdateEmailActivity extends BaseActivity {
	
	
	private Button nextButton;
	Button sendCodeButton;
	private EditText codeInput;

	private MailCodeModel sendCodeApi = null;
	private VerifyMailModel codeCheckApi;
	
	Intent intent = null;

	private SharedPreferences prefs;
	
	/**
	 * Null until a send succeeds, in which case verification sends an empty token.
	 */
	private Code codeResult=null;
	
	private TextView currentEmailText;
	private String oldEmail;
	private final int successCode = 1;
	private final int failCode = 0;
	
	Handler countdownHandler = new UpdateEmailHandler(this);
	
	/**
	 * Shows the input tip as a side effect whenever it returns false.
	 */
	private boolean isCodeFilled() {
		Boolean flag = true;
		if (TextUtils.isEmpty(codeInput.getText().toString())) {
			flag = false;
			showToast(getString(R.string.verify_code_input_tips));
		}
		return flag;
	}
	
	
	@Override
	public void onResponse(String url, JSONObject ret,
			AjaxStatus status) {
		// Every reply closes the loading indicator, including the code send, which opened none.
		dismissLoading();
		if(url.contains("PersonCenter/SetmailApi/getmailcode/alt/json")){
			if (sendCodeApi.response.status.code == 200) {
				codeResult = sendCodeApi.response.data;
				showToast("验证码发送成功，请注意查收");
			}else{
				showToast(sendCodeApi.response.status.message);
			}
		}else if(url.contains("PersonCenter/SetmailApi/checkmailcode/alt/json")){
			if (codeCheckApi.response.status.code == 200) {
				intent = new Intent(UpdateEmailActivity.this, NewEmailActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				finish();
			}else{
				showToast(codeCheckApi.response.status.message);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.update_btn_fetch:
				// The code goes to the shown address; the button is disabled at once, and
				// UpdateEmailHandler re-enables it when the countdown ends.
				sendCodeApi.sendMailCode(getIdentity(), currentEmailText.getText().toString());
				sendCodeButton.setClickable(false);
				
				UpdateEmailCountdownThread countdownThread = new UpdateEmailCountdownThread(this);
				countdownThread.start();
				break;
			case R.id.update_btn_next_step:
				if (isCodeFilled()) {
					showLoading("");
					codeCheckApi.verifyMailCode(codeInput.getText().toString(), codeResult == null ? "" : codeResult.token);
				}
				break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_update_email);
		initTitleBar();
		initViews();
		
		setTitle(R.string.update_email);
		
		prefs=ChildApp.getUserPreferences(this);
		
		sendCodeApi=new MailCodeModel(this);
		codeCheckApi = new VerifyMailModel(this);
		sendCodeApi.addResponseListener(this);
		codeCheckApi.addResponseListener(this);
	}
	
	protected void initViews(){
		sendCodeButton = (Button) findViewById(R.id.update_btn_fetch);
		nextButton = (Button) findViewById(R.id.update_btn_next_step);
		currentEmailText = (TextView) findViewById(R.id.update_tv_email);
		codeInput = (EditText) findViewById(R.id.update_input_code);
		// The launching intent must carry extras holding "Ename".
		oldEmail=getIntent().getExtras().getString("Ename");
		currentEmailText.setText(oldEmail);
		nextButton.setOnClickListener(UpdateEmailActivity.this);
		sendCodeButton.setOnClickListener(UpdateEmailActivity.this);
	}

}
