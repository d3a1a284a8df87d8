/*
 * Final recovery step: the user enters a new password twice, checkInput validates it locally, and
 * SetPasswordModel sends the account shown in accountText along with both entries. The return
 * extra decides where success leads: "1" to LoginActivity, "2" to SetupActivity, and any other
 * value stays here. The account label comes from preferences or getSavedAccount, with the
 * dropsical value saved by ForgotPwdActivity as the fallback.
 */
package com.aldarix.activity.password;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarix.R;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.LoginActivity;
import com.aldarix.activity.api.SetPasswordModel;
import com.aldarix.activity.personal.SetupActivity;
import com.aldarix.app.ChildApp;

import org.json.JSONObject;

public class SetPasswordActivity extends BaseActivity{

	private EditText passwordInput,confirmInput;
	private Button submitButton;
	SetPasswordModel passwordApi;
	private TextView accountText ;
	Intent intent = null;
	boolean submitting = false;
	
	/**
	 * 判断用户输入信息
	 * */
	private boolean checkInput(){
		boolean result = true;
		// Checks run in order (empty, then length, then match) and stop at the first failure.
		// Length counts trimmed text, so "  abcdefgh  " passes as 8 characters. Seven or seventeen
		// characters get the range toast.
		if(TextUtils.isEmpty(passwordInput.getText().toString())){
			showToast("密码不能为空");
			result = false;
		}
		else if((passwordInput.getText().toString().trim().length() >= 8 ) && 
				(passwordInput.getText().toString().trim().length() <= 16)){
			// The match compares the raw text, so a trailing space on one side fails.
			if(!passwordInput.getText().toString().equals(confirmInput.getText().toString())){
				showToast("两次密码输入不相同");
				result = false;
			}
		}else {
			showToast("密码长度必须位于8~16之间");
			result = false;
		}
		
		return result;
	}

	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
		Log.i("url", url);
		dismissLoading();
		// Reads the model's parsed passwordResponse, not the raw response argument.
		if(passwordApi.passwordResponse.status.code==200){
			showToast("修改成功");
			System.out.println("现在过来了数据是："+this.getIntent().getStringExtra("return"));
			String returnTo = this.getIntent().getStringExtra("return");
			// Coming from ProblemfindActivity, PhoneFindActivity or EmailTwoActivity, return is
			// "1" and the login screen opens. A missing extra opens nothing after the toast.
			if("1".equals(returnTo)){
				intent = new Intent(this,LoginActivity.class);
				startActivity(intent);
			}else if("2".equals(returnTo)){
				intent = new Intent(this,SetupActivity.class);
				startActivity(intent);
			}
		}else{
			showToast(passwordApi.passwordResponse.status.message);
		}
			
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.yes_btn:
			if(checkInput()){
				showLoading("");
				// The confirm text is sent too, although checkInput has already required it to
				// equal the password.
				passwordApi.changePassword(accountText.getText().toString(),
						passwordInput.getText().toString(), confirmInput.getText().toString());
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_password_layout);
		initViews();
		initTitleBar();
		setTitle(R.string.reset_account);
		passwordApi = new SetPasswordModel(this);
		passwordApi.addResponseListener(this);
	}
	
	protected void initViews(){
		passwordInput = (EditText)findViewById(R.id.password_input);
		confirmInput = (EditText)findViewById(R.id.second_password_input);
		accountText = (TextView)findViewById(R.id.account_view);
		submitButton = (Button)findViewById(R.id.yes_btn);
		SharedPreferences sp = ChildApp.getUserPreferences(
				SetPasswordActivity.this);
		// From the settings (return "2") the account is the logged-in user's phone.
		String phone ="2".equals(getIntent().getStringExtra("return")) ? sp.getString("mobile", "") : getSavedAccount();
		String recoveryAccount= sp.getString(
				"dropsical", "");
		// An empty result falls back to the dropsical account. If both are empty, the label stays
		// blank and an empty account is sent.
		if(phone.equals(""))
			accountText.setText(recoveryAccount);
		else accountText.setText(phone);
		submitButton.setOnClickListener(this);
		
		
	}

}
