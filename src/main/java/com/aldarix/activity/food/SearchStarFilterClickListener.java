/*
 * Applies a star filter from the tapped list item. The position is recorded as filterIndex and the
 * tapped label is mapped to starLevel. It then shows loading, reloads the list and refreshes the
 * adapter.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.adapter.SearchResultAdapter;

import java.util.ArrayList;

class SearchStarFilterClickListener implements AdapterView.OnItemClickListener {

	SearchStarFilterClickListener(final SearchActivity activity,
			final ArrayList items, final SearchResultAdapter adapter) {
		this.activity = activity;
		this.items = items;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// filterIndex is static, so every SearchActivity shares it. SearchKeywordClickListener
		// sets it to 5.
		SearchActivity.filterIndex = position;

		// Labels are matched with equals. The one- to five-star labels give "1" through "5", the
		// all label gives an empty string, and any other text leaves starLevel unchanged.
		if (items.get(position).equals("一星")) {
			activity.starLevel = "1";
		} else if (items.get(position).equals("二星")) {
			activity.starLevel = "2";
		} else if (items.get(position).equals("三星")) {
			activity.starLevel = "3";
		} else if (items.get(position).equals("四星")) {
			activity.starLevel = "4";
		} else if (items.get(position).equals("五星")) {
			activity.starLevel = "5";
		} else if (items.get(position).equals("全部")) {
			activity.starLevel = "";
		}

		activity.showLoading("");
		activity.reloadList();
		// The callback is attached after reloadList starts the request, which relies on async
		// delivery.
		activity.productModel.addResponseListener(activity);
		adapter.notifyDataSetChanged();
	}

	final SearchActivity activity;
	private final ArrayList items;
	private final SearchResultAdapter adapter;
}
