/*
 * Turns a tapped row into the product's pid extra and opens the details screen for it. Any
 * exception during the lookup or the launch is printed, and the tap is dropped.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.CartProduct;

/**
 * Each row opens a new FoodBuyDetailsActivity for the product of that row.
 */
class FoodBuyDetailsItemClickListener implements AdapterView.OnItemClickListener {

	FoodBuyDetailsItemClickListener(final FoodBuyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Header rows count toward position, so with one header a tap at position 3 reads
			// productList index 2. The list view is reached through a static field of
			// FoodBuyDetailsActivity.
			int selectedIndex = position - FoodBuyDetailsActivity.listView.getHeaderViewsCount();
			Intent intent = new Intent(activity, FoodBuyDetailsActivity.class);
			// Rows are cast to CartProduct, so a row of any other type throws ClassCastException,
			// which the catch below absorbs.
			intent.putExtra("pid", ((CartProduct) activity.productList.get(selectedIndex)).identity);
			activity.openActivity(intent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	final FoodBuyDetailsActivity activity;
}
