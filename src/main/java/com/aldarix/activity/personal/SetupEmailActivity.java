/*
 * Binds a security email through three server replies, which onResponse routes by URL. The send
 * button requests a mail code, and a successful reply keeps its ctoken. The set button checks the
 * typed code with that token, and a passed check calls setEmail. When setEmail succeeds, the
 * address is saved under "mail" and SetupEmailActivity2 opens with it.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.MailModel;
import com.aldarix.activity.api.SetEmailModel;
import com.aldarix.app.ChildApp;
import com.aldarix.util.EmailValidator;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class SetupEmailActivity extends BaseActivity {
	private EditText emailInput;
	/**
	 * Holds the personal_setup_email_btn_set view, which submits the typed code, not the one that
	 * sends it.
	 */
	private Button verifyButton;
	private EditText codeInput;
	
	SetEmailModel emailApi;
	/**
	 * Bound to personal_setup_email_btn_verify, which validates the address and requests the mail
	 * code.
	 */
	Button sendEmailButton;
	
	private final int successCode = 1;
	private final int failCode = 0;
	
	/**
	 * Captured at the send click and reused for setEmail, the preferences entry and the next
	 * screen's extra.
	 */
	private String email;
	
	private MailModel codeApi;
	
	Intent intent = null;
	
	/**
	 * Empty until a code request succeeds; it is sent with the typed code on verification.
	 */
	private String token="";
	Handler countdownHandler = new SetupEmailCountdownHandler(this);
	
	@Override
	public void onResponse(String url, JSONObject ret,
			AjaxStatus status) throws JSONException {
		// Every reply closes the loading indicator first, whichever request it answers.
		dismissLoading();
		Log.i("url", url);
		if(url.contains("PersonCenter/SetmailApi/setmail/alt/json")){
			if (emailApi.emailResponse.status.code == 200) {
				intent = new Intent(SetupEmailActivity.this, SetupEmailActivity2.class);
				intent.putExtra("emailName", email);
				startActivity(intent);
				preferences.edit().putString("mail", email).commit();
				
			}
			else {
				showToast(emailApi.emailResponse.status.message);
			}
		}else if(url.contains("PersonCenter/SetmailApi/getmailcode/alt/json")){
			if (codeApi.response.status.code == 200) {
				// Keeps show_data.ctoken for the checkmailcode call; if the key is missing, a
				// JSONException leaves this method.
				token= ret.getJSONObject("show_data").getString("ctoken");
			}
			showToast(codeApi.response.status.message);
		}else if(url.contains("PersonCenter/SetmailApi/checkmailcode/alt/json")){
			if (codeApi.response.status.code == 200) {
				ChildApp.getUserPreferences(SetupEmailActivity.this);
				// A passed check triggers the setmail request, whose reply lands in the first
				// branch above.
				emailApi.setEmail(email, getIdentity());
				showToast(codeApi.response.status.message);
			}else{
				showToast("验证码错误");
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_setup_email_btn_verify:
			
			email = String.valueOf(emailInput.getText());

			// Empty input prompts, a malformed address shows an error and clears the field, and
			// only a valid address proceeds.
			if (TextUtils.isEmpty(email)) {
				showToast("请输入密保邮箱");
			} else {
				if (!EmailValidator.isValid(email)) {
					showToast("邮箱格式不正确，请重新输入");
					emailInput.setText("");
				} else {
					// The button stays unclickable from here, so repeated taps start no extra
					// requests or countdown threads.
					sendEmailButton.setClickable(false);
					SetupEmailCountdownThread thread = new SetupEmailCountdownThread(this);
					thread.start();
					codeApi.requestMailCode(email);
					showLoading("");
				}
			}

			break;
		case R.id.personal_setup_email_btn_set:
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
			} else {
				showLoading("");
				codeApi.verifyMailCode(codeInput.getText().toString(), token);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setup_email);
		
		emailApi = new SetEmailModel(this);
		emailApi.addResponseListener(this);
		
		codeApi=new MailModel(this);
		codeApi.addResponseListener(this);
		
		initTitleBar();
		
		initViews();
		
		setTitle(R.string.set_email);
	}
	
	protected void initViews(){
		emailInput = (EditText) findViewById(R.id.personal_setup_email_et_email);
		verifyButton = (Button) findViewById(R.id.personal_setup_email_btn_set);
		verifyButton.setOnClickListener(SetupEmailActivity.this);
		
		codeInput = (EditText) findViewById(R.id.personal_setup_email_et_verify_code);
		
		sendEmailButton=(Button) findViewById(R.id.personal_setup_email_btn_verify);
		sendEmailButton.setOnClickListener(SetupEmailActivity.this);
	}
	
}
