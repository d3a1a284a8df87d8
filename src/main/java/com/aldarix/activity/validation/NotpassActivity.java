package com.aldarix.activity.validation;

import android.os.Bundle;
import android.view.View;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;

import org.json.JSONObject;

/**
 * Result page shown when a barcode check does not return 200; it has no API handling of its own.
 * Its link textViewMyjubao opens the report screen.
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
		findViewById(R.id.textViewMyjubao).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.textViewMyjubao) {
			openActivity(JubaoActivity.class);
		}
	}


	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		
	}
	
}
