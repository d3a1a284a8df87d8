/*
 * Phone-based recovery: shows the number from the phone extra, asks RegisterModel to send an SMS
 * code to it, and checks the typed code together with the ctoken from the send response. A
 * successful check opens SetPasswordActivity with return "1". CountdownThread locks and relabels
 * the resend button by posting to timerHandler. PhoneFindHandler then updates getCodeButton on the
 * thread that created the activity.
 */
package com.aldarix.activity.password;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldarix.R;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.RegisterModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneFindActivity extends BaseActivity{

	
	private EditText codeInput;
	private RegisterModel phoneCodeApi;
	private TextView phoneText;
	Button getCodeButton;
	private Button submitButton;
	private final int okCode = 1;
	private final int failCode = 0;
	/**
	 * Stays empty until a send succeeds, so a check made before that sends an empty ctoken.
	 */
	private String ctoken = "";
	Handler timerHandler = new PhoneFindHandler(this);

	@Override
	public void onResponse(String url, JSONObject response,AjaxStatus status) throws JSONException {
		dismissLoading();
		if (url.contains("Authentication/RegisterApi/sendms/alt/json")) {
			if(response!=null&&response.length()>0){
				// Unlike the other screens, status, message and show_data are read straight from
				// the raw JSON rather than from a parsed model field.
				if(200 == response.getInt("status")){
					JSONObject jo=response.getJSONObject("show_data");
					ctoken=jo.getString("ctoken");
				}
				// The server's message is shown whether or not the status was 200.
				showToast(response.getString("message"));
			}
		}else if(url.contains("Authentication/RegisterApi/checkms/alt/json")){
			Log.i("JSONObject", response.toString());
			// On success the next screen opens, and the message toast is still shown.
			if(200 == response.getInt("status")){
				Intent intent = new Intent(this,SetPasswordActivity.class);
				intent.putExtra("return", "1");
				startActivity(intent);
			}
			showToast(response.getString("message"));
		}

	}
	
	@Override
	public void onClick(View v) {
		// BaseActivity's click handling runs first, then this screen's two buttons are handled.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.send_code_button:
			//计时
			getCodeButton.setClickable(false);
			Map<String, String> params = new HashMap<String, String>();
			params.put("mobile",getIntent()
					.getStringExtra("phone"));
			params.put("subject", "找回密码");
			phoneCodeApi.sendSmsCode(params);
			new CountdownThread(this).start();
			break;
		case 2131099952:
			// An empty code is rejected locally, before any loading dialog or request.
			if(TextUtils.isEmpty(codeInput.getText().toString())){
				showToast("请输入验证码");
				return;
			}
			Map<String, String> param=new HashMap<String, String>();
			param.put("code", codeInput.getText().toString());
			param.put("ctoken", ctoken);
			phoneCodeApi.checkSmsCode(param);
			showLoading("");
			break;

		default:
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.response_phone_layout);    
		initTitleBar();
		setTitleText(getString(R.string.phone_ber));
		initViews();
	}
	
	protected void initViews(){
		phoneText=(TextView)findViewById(R.id.phone_txt);
		getCodeButton=(Button)findViewById(R.id.send_code_button);
		submitButton=(Button)findViewById(2131099952);
		codeInput=(EditText)findViewById(R.id.code_et);
		phoneText.setText(getIntent().getStringExtra("phone"));
		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		// The model is created here, so both click branches depend on initViews having run.
		phoneCodeApi=new RegisterModel(this);
		phoneCodeApi.addResponseListener(this);
		
	}
}
