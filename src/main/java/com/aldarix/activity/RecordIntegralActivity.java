/*
 * Shows the user's points records. onCreate binds an IntegralRecordAdapter to the records list and
 * asks IntegralModel for the footprints. onResponse refills that list from the integfoot reply, or
 * removes one entry after a delintegfoot reply, and notifies the adapter after each change.
 */
package com.aldarix.activity;

import com.aldarix.R;
import com.aldarix.activity.api.IntegralModel;
import com.aldarix.adapter.IntegralRecordAdapter;
import com.androidquery.callback.AjaxStatus;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分记录: how the user's points were earned and spent (IntegralModel.fetchFootprints), shown with
 * IntegralRecordAdapter, whose delete buttons remove a record (deleteFootprint).
 */
public class RecordIntegralActivity extends BaseActivity {

	/** The keys IntegralRecordAdapter and its listeners read from each record. */
	private static final String[] KEYS = { "identity", "subject", "setup_date", "integ_num", "format_img",
			"p_name", "o_status", "waybill_code", "courier" };

	/**
	 * The adapter holds this same list, so records is only changed in place (clear, add, remove)
	 * and is never replaced.
	 */
	ArrayList records = new ArrayList();
	private IntegralRecordAdapter adapter;
	private IntegralModel integralModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_integral);
		initTitleBar();
		setTitle(R.string.integral_record);
		ListView listView = (ListView) findViewById(R.id.lv_integral);
		adapter = new IntegralRecordAdapter(this, records);
		listView.setAdapter(adapter);
		integralModel = new IntegralModel(this);
		integralModel.addResponseListener(this);
		integralModel.fetchFootprints();
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) throws JSONException {
		if (json == null) {
			return;
		}
		if (url.contains("PersonCenter/SelfInforApi/integfoot/alt/json")) {
			if (json.getInt("status") == 200) {
				JSONArray array = json.getJSONArray("show_data");
				records.clear();
				for (int i = 0; i < array.length(); i++) {
					HashMap map = new HashMap();
					for (String key : KEYS) {
						// optString gives "" for a key a record lacks, so every map holds all nine
						// keys.
						map.put(key, array.getJSONObject(i).optString(key));
					}
					records.add(map);
				}
				adapter.notifyDataSetChanged();
			} else {
				showToast(json.getString("message"));
			}
		} else if (url.contains("PersonCenter/SelfInforApi/delintegfoot/alt/json")) {
			// RecordDeleteListener set selectedPosition before it sent the request.
			if (json.getInt("status") == 200) {
				// The index comes from the adapter's static selectedPosition, which must still
				// point at the deleted row when the reply arrives.
				records.remove(IntegralRecordAdapter.selectedPosition);
				adapter.notifyDataSetChanged();
			}
			// The server's message is shown for success and failure alike.
			showToast(json.getString("message"));
		}
	}
}
