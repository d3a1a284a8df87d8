/*
 * Binds a new email address in three server round trips. The get-code button validates the address
 * and asks MailModel to send a code; the verify button sends the typed code with the ctoken from
 * the first reply; a successful check then triggers SetEmailModel.setEmail. onResponse tells the
 * replies apart by URL. A successful bind stores the address under "mail" in the user preferences,
 * returns it as extra "str" with result code 20, and finishes the activity.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class NewEmailActivity extends BaseActivity {

	private EditText emailInput;
	
	private Button verifyButton;

	private MailModel codeRequest;
	
	private EditText codeInput;
	
	private SetEmailModel bindRequest;
	
	/**
	 * Links the send step to the verify step; it stays "" until a send reply with code 200
	 * supplies a ctoken.
	 */
	private String codeToken = "";
	
	private final int valueOne = 1;
	
	private final int valueZero = 0;
	
	private String email;

	Button sendButton;
	
	Intent intent=null;
	
	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) throws JSONException {
		dismissLoading();
		Log.i("url", url);
		// Each branch checks the status of the model that owns that endpoint. The response
		// argument is read only for the ctoken.
		if (url.contains("PersonCenter/SetmailApi/setmail/alt/json")) {
			if (this.bindRequest.emailResponse.status.code == 200) {
				intent = new Intent(this, SetupEmailActivity2.class);
				SharedPreferences pre=ChildApp.getUserPreferences(this);
				intent.putExtra("str", email);
				Log.i("text",email);
				pre.edit().putString("mail",email).commit();
				// The caller receives result code 20 with the address under "str", and the address
				// is also kept in preferences under "mail".
				setResult(20, intent);
				finish();
			} else {	
				showToast(this.bindRequest.emailResponse.status.message);
			}
			
		} else if (url.contains("PersonCenter/SetmailApi/getmailcode/alt/json")) {
			if (this.codeRequest.response.status.code == 200) {
				// Only a 200 reply replaces codeToken. After a failure the previous token stays,
				// so verify sends the last good one, or "" if none arrived.
				codeToken = response.getJSONObject("show_data").getString("ctoken");
			}
			showToast(this.codeRequest.response.status.message);		
		} else if (url.contains("PersonCenter/SetmailApi/checkmailcode/alt/json")) {
			if (this.codeRequest.response.status.code == 200) {
				ChildApp.getUserPreferences(this);
				// The bind uses email as captured when the code was requested. Its reply returns
				// here through the setmail branch.
				this.bindRequest.setEmail(email, getIdentity());
			}
			showToast(this.codeRequest.response.status.message);			
		}
	}

	Handler handler = new NewEmailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_email);
		bindRequest = new SetEmailModel(this);
		this.bindRequest.addResponseListener(this);
		codeRequest = new MailModel(this);
		codeRequest.addResponseListener(this);
		initViews();
		initTitleBar();
		setTitle(R.string.bind_email);
	}
	
	
	protected void initViews() {		
		emailInput = (EditText) findViewById(R.id.email_input);
		emailInput.setHint("输入新邮箱");
		verifyButton = (Button) findViewById(R.id.verify_button);
		sendButton=(Button) findViewById(R.id.get_code_button);
		codeInput = (EditText) findViewById(R.id.code_input);
		
		sendButton.setOnClickListener(this);	
		verifyButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {	
		// The email is read when a code is asked for, so the bind step uses the address the code
		// was sent to.
		switch (v.getId()) {
		case R.id.get_code_button:
			email = emailInput.getText().toString();
			if (TextUtils.isEmpty(email)) {
				showToast("请输入密保邮箱");
			} else if (!EmailValidator.isValid(email)) {
				showToast("邮箱格式不正确，请重新输入");
				// An invalid address is cleared from the field; an empty one only produces a
				// warning.
				emailInput.setText("");
			} else {
				Thread countdown = new NewEmailCountdownThread(this);
				codeRequest.requestMailCode(email);
				// The send button is made unclickable before the countdown thread starts, so
				// repeated taps cannot ask for more codes while it runs.
				this.sendButton.setClickable(false);
				countdown.start();
				showLoading("");
			}
			break;
		case R.id.verify_button:
			if (TextUtils.isEmpty(codeInput.getText().toString())) {
				showToast("请输入验证码");
			} else {
				// The typed code is paired with codeToken; if no send succeeded, the token is
				// still "".
				codeRequest.verifyMailCode(codeInput.getText().toString(), this.codeToken);
				showLoading("");
			}
			break;
		}
	}
}
