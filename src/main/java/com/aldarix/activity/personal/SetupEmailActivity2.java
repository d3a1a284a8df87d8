/*
 * Shows the bound email passed as "emailName" and starts a change by opening UpdateEmailActivity
 * for result 100 with the address as "Ename". UpdateEmailActivity forwards its result on to
 * NewEmailActivity, so the reply comes back here. Result code 20 with a "str" extra replaces the
 * shown address. The top-left icon returns to SetupActivity.
 */
package com.aldarix.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONObject;

public class SetupEmailActivity2 extends BaseActivity {
	private TextView emailText;
	private Button changeEmailButton;
	private ImageView backButton;
	private TextView titleText;
	private String email;
	
	Intent intent = null;
	
	private Bundle extras;
	
	@Override
	public void onResponse(String url, JSONObject ret,
			AjaxStatus status)  {
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 100:
			// Any other result code leaves the text unchanged; with 20, data must carry extras.
			if (20 == resultCode) {
				Bundle bundle = data.getExtras();
				String newEmail = bundle.getString("str");
				emailText.setText(newEmail);
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.personal_setup_email2_btn_change:
			intent = new Intent(SetupEmailActivity2.this, UpdateEmailActivity.class);
			intent.putExtra("Ename", email);
			startActivityForResult(intent, 100);
			break;
		case R.id.common_top_left_icon:
			intent = new Intent(SetupEmailActivity2.this, SetupActivity.class);
			startActivity(intent);
			finish();
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setup_email2);
		
		initViews();
		
		// Runs after initViews because titleText is assigned there.
		titleText.setText(R.string.set_email);
	}
	
	protected void initViews(){
		emailText = (TextView) findViewById(R.id.personal_setup_email2_tv_email);
		changeEmailButton = (Button) findViewById(R.id.personal_setup_email2_btn_change);
		
		backButton=(ImageView) findViewById(R.id.common_top_left_icon);
		backButton.setOnClickListener(SetupEmailActivity2.this);
		
		titleText = (TextView) findViewById(R.id.common_top_title);
		
		// The launching intent must carry extras holding "emailName", or this line fails on null.
		extras = getIntent().getExtras();
		email = extras.getString("emailName");
		emailText.setText(email);
		changeEmailButton.setOnClickListener(SetupEmailActivity2.this);
	}
	
	
}
