/*
 * Barcode entry screen. A code is sent to BarcodeCheckModel only when it is exactly 13 characters
 * after trimming, with the user identity as key when that is not empty. The check response decides
 * the next screen: ValidationActivity with the result JSON text on status 200, or NotpassActivity
 * otherwise. A separate link opens VerifyActivity, but only when the identity is not empty.
 */
package com.aldarix.activity.validation;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.BarcodeCheckModel;
import com.aldarix.activity.protocol.models.CodeVerification;
import com.aldarix.app.ChildApp;

import org.json.JSONObject;

public class ScanTActivity extends BaseActivity {
   private EditText codeEdit;
   private Button queryButton;
   private TextView historyLink;
   Intent navIntent=null;
   private SharedPreferences prefs=null;
   private BarcodeCheckModel apiClient=null;
   
   /**
    * Set on a passing check; nothing else in this class reads it.
    */
   private CodeVerification verificationResult;
   private Bundle resultBundle = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanzhenfang);
		prefs = ChildApp.getUserPreferences(this);
		apiClient = new BarcodeCheckModel(this);
		// Registering before initViews puts the listener in place before the query button can be
		// pressed.
		apiClient.addResponseListener(this);
		initViews();
	}
    protected void initViews() {
    	codeEdit = (EditText)findViewById(R.id.codeEdit);
    	queryButton = (Button)findViewById(R.id.queryButton);
    	historyLink = (TextView)findViewById(R.id.historyLinkTextView);
    	// The field starts filled with a fixed 13-digit code, so a query can be sent without
    	// typing.
    	codeEdit.setText("3760179010107");
    	historyLink.setOnClickListener(this);
    	queryButton.setOnClickListener(this);
    }

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		// Status 200 opens the validation page with the result (show_data as JSON text) under
		// "strJson"; any other status goes to the not-passed page.
		if (url.contains("Product/PcheckApi/pcheck/alt/json")) {
			// The decision uses the status parsed by the model, not the AjaxStatus argument.
			if (apiClient.response.status.code == 200) {
				verificationResult = apiClient.response.verification;
				resultBundle = new Bundle();
			  // show_data is passed on as raw text; optString gives an empty string if the key is
			  // missing.
			  resultBundle.putString("strJson", json.optString("show_data"));
			  navIntent = new Intent(this, ValidationActivity.class);
			  navIntent.putExtras(resultBundle);
			  startActivity(navIntent);
			}
			else {
				navIntent = new Intent(this, NotpassActivity.class);
				startActivity(navIntent);
			}
		}
	}


	@Override
	public void onClick(View v) {
       if (v.getId() == R.id.queryButton) {
    	 String code = codeEdit.getText().toString().trim();
       	 // Length is checked after trimming. For example, " 3760179010107 " passes as 13, while 12
       	 // or 14 characters only show a toast and send nothing.
       	 if (code.length() != 13) {
       		showToast("条码输入错误");
       	 }
       	 else {
       		String key = getIdentity();
       	    // An empty identity selects the check without a user key. getIdentity must not return
       	    // null, since equals is called on its result.
       	    if(key.equals("")){
       	       apiClient.checkBarcode(code);
       	    }
       	    else {
       	  	   apiClient.checkBarcodeForUser(code, key);
       	    }
       	 }
       }
       else if (v.getId() == R.id.historyLinkTextView) {
       		String key = getIdentity();
    	   // With an empty identity, the history link shows a toast instead of opening
    	   // VerifyActivity.
    	   if (key.equals("")) {
    		  showToast("登录后才能查看该信息");
    	   }
    	   else {
         	 navIntent = new Intent(this, VerifyActivity.class);
         	 startActivity(navIntent);
    	   }
       }
	}

	
}
