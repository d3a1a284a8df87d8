package com.aldarix.activity.validation;

import android.os.Bundle;

import com.b.b.d;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;

import org.json.JSONObject;

/**
 * Result page shown when a barcode check does not return 200; it has no views or API handling of
 * its own.
 */
public class NotpassActivity extends BaseActivity {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notpass);
		initViews();
		initTitleBar();
		setTitle(R.string.query_result);
	}


	protected void initViews() {
       
	}


	@Override
	public void onApiResponse(String url, JSONObject json, d error) {
		
	}
	
}
