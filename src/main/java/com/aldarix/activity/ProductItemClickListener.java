/*
 * Opens ExchangeActivity for the tapped product in the points grid. It copies five string fields
 * of that product's map, taken from the fragment's products list, into the intent's extras.
 */
package com.aldarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped points product opens the exchange screen with the keys it reads.
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {
	final ProductListFragment fragment;

	ProductItemClickListener(ProductListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The map is read at the tapped position. Each value is cast to String, and a key the map
		// lacks gives a null extra; "identity" travels as "p_id".
		Map product = (Map) fragment.products.get(position);
		Intent intent = new Intent(fragment.getActivity(), ExchangeActivity.class);
		intent.putExtra("p_id", (String) product.get("identity"));
		intent.putExtra("format_img", (String) product.get("format_img"));
		intent.putExtra("p_name", (String) product.get("p_name"));
		intent.putExtra("integralnum", (String) product.get("integralnum"));
		intent.putExtra("service_area", (String) product.get("service_area"));
		fragment.startActivity(intent);
	}
}
