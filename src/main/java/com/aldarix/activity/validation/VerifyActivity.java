/*
 * Lists the user's verification history in a swipe-menu list. FootprintModel loads the entries for
 * the current identity, and ProductDeleteModel reports delete results. Both models call back into
 * onResponse, which tells them apart by URL and reads each model's parsed status code. The swipe,
 * menu-click and long-click handling comes from the Verify* listener classes installed in
 * initViews.
 */
package com.aldarix.activity.validation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.FootprintModel;
import com.aldarix.activity.api.ProductDeleteModel;
import com.aldarix.adapter.FoodPrintAdapter;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.ui.listview.SwipeMenuListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class VerifyActivity extends BaseActivity implements View.OnClickListener {
	private SwipeMenuListView listView;
	ArrayList items;
	FoodPrintAdapter adapter;
	ProductDeleteModel deleteRequest = null;
	private SharedPreferences prefs = null;
	private FootprintModel footprintRequest = null;

	/**
	 * Converts dp to pixels for this display, truncating the fraction; for example, 90 dp at
	 * density 2.0 gives 180.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify);
		deleteRequest = new ProductDeleteModel(this);
		deleteRequest.addResponseListener(this);
		initViews();
		initTitleBar();
		setTitle(R.string.myzhenfang);
	}

	protected void initViews() {
		footprintRequest = new FootprintModel(this);
		prefs = ChildApp.getUserPreferences(this);
		String key = getIdentity();
		footprintRequest.loadFootprints(key);
		footprintRequest.addResponseListener(this);
		// Starts empty; a successful history response replaces it with the model's list.
		items = new ArrayList();
		listView = (SwipeMenuListView) findViewById(R.id.listViewZhenfang);

		adapter = new FoodPrintAdapter(this);
		listView.setAdapter(adapter);

		VerifyMenuCreator creator = new VerifyMenuCreator(this);
		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new VerifyMenuItemListener(this));
		listView.setOnSwipeListener(new VerifySwipeListener(this));
		listView.setOnItemLongClickListener(new VerifyLongClickListener(this));
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		if (url.contains("Product/PcheckApi/delete/alt/json")) {
			 // A failed delete shows the message from the server's parsed status.
			 if (deleteRequest.response.status.code == 200) {
		    	 showToast("删除成功");
		     }
		      else {
		    	  showToast(deleteRequest.response.status.message);
		       }
		}else if (url.contains("Product/PcheckApi/checkfoot/alt/json")) {
			// On success, the model's list replaces items and the adapter is refreshed; on failure
			// the old list stays.
			if (footprintRequest.response.status.code == 200) {
				items = footprintRequest.footprints;
				adapter.setItems(items);
				adapter.notifyDataSetChanged();
				showToast("验证足迹查看成功");
			} else
				showToast("验证足迹查看失败");
		}
		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The switch matches no id, so only the base class's click handling applies.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
