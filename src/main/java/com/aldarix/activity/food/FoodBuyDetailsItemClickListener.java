package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

/**
 * Each row opens a new FoodBuyDetailsActivity; the computed row index is not passed on, so every
 * row opens the same screen.
 */
class FoodBuyDetailsItemClickListener implements AdapterView.OnItemClickListener {

	FoodBuyDetailsItemClickListener(final FoodBuyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Header rows shift adapter positions; subtracting the header count gives the data
			// index.
			int selectedIndex = position - FoodBuyDetailsActivity.listView.getHeaderViewsCount();
			activity.openActivity(FoodBuyDetailsActivity.class);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	final FoodBuyDetailsActivity activity;
}
