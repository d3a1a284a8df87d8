package com.aldarix.activity;

import com.aldarix.R;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * 积分商城: hosts ProductListFragment, the goods that points buy. Over its title bar sit back and
 * the entry to the points records (RecordIntegralActivity).
 */
public class IntegralMallActivity extends FragmentActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_integral_mall);
		// On recreation the fragment manager restores the fragment itself; adding it again would
		// stack a second list.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.integral_mall_content, new ProductListFragment()).commit();
		}
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.integral_record_entry).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.integral_record_entry) {
			startActivity(new Intent(this, RecordIntegralActivity.class));
		} else {
			finish();
		}
	}
}
