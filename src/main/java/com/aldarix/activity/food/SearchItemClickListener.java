/*
 * Opens FoodDetailsActivity for a tapped search result, passing the product's identity, sales
 * count and stock. The product's sellerId is stored as the ChildApp session key before the launch.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.app.ChildApp;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

	SearchItemClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is skipped. Later rows are offset by the header count, so with one header,
		// position 2 reads productList index 1.
		if (position != 0) {
			int index = position - activity.resultList.getHeaderViewsCount();
			Intent intent = new Intent(activity, FoodDetailsActivity.class);
			intent.putExtra("pid", activity.productList.get(index).identity);
			intent.putExtra("pSaledNum", activity.productList.get(index).salesCount);
			intent.putExtra("pNum", activity.productList.get(index).stock);
			ChildApp.setSessionKey(activity.productList.get(index).sellerId);
			activity.openActivity(intent);
		}	
	}

	final SearchActivity activity;

}
