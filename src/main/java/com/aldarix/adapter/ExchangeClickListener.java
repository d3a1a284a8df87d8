/*
 * Click handler for a product row that copies ten string fields from that row's Map in the
 * adapter's items list into a Bundle. It also stores the row's seller_id through
 * ChildApp.setSessionKey, then opens ExchangeActivity with the Bundle. Only the position is fixed
 * at construction, so the row is read from items again on every click and reflects whatever list
 * the adapter holds at that moment.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.ExchangeActivity;
import com.aldarix.app.ChildApp;

import java.util.Map;

class ExchangeClickListener implements View.OnClickListener {
	private final int position;
    final ProductListAdapter adapter;

	ExchangeClickListener(ProductListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context,
				ExchangeActivity.class);
		Bundle bundle = new Bundle();
		// The p_id extra is filled from the map's identity key. A missing key gives null, which
		// the cast and putString accept, while a non-String value throws ClassCastException.
		bundle.putString("p_id", (String) ((Map) adapter.items.get(position))
				.get("identity"));
		bundle.putString("format_img",
				(String) ((Map) adapter.items.get(position)).get("format_img"));
		bundle.putString("p_brandname", (String) ((Map) adapter.items
				.get(position)).get("p_brandname"));
		bundle.putString("p_name", (String) ((Map) adapter.items.get(position))
				.get("p_name"));
		bundle.putString("p_format", (String) ((Map) adapter.items
				.get(position)).get("p_format"));
		bundle.putString("service_area", (String) ((Map) adapter.items
				.get(position)).get("service_area"));
		bundle.putString("p_num",
				(String) ((Map) adapter.items.get(position)).get("p_num"));
		bundle.putString("seller_id", (String) ((Map) adapter.items
				.get(position)).get("seller_id"));
		bundle.putString("p_level",
				(String) ((Map) adapter.items.get(position)).get("p_level"));
		bundle.putString("integralnum",
				(String) ((Map) adapter.items.get(position)).get("integralnum"));
		ChildApp.setSessionKey((String) ((Map) adapter.items
				.get(position)).get("seller_id"));
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
