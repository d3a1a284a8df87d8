package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

/**
 * Sets the province filter from the tapped row, where the all-regions entry is handled as its own
 * case, then re-runs the search.
 */
class SearchAreaClickListener implements AdapterView.OnItemClickListener {

	SearchAreaClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if("所有地区".equals(activity.provinces.get(position).province)){
			activity.areaText.setText("所有地区");
			activity.selectedArea = "所有地区";
		} else {
			activity.areaText.setText(activity.provinces.get(position).province);
			activity.selectedArea = activity.provinces.get(position).province;
			// The local copy is never read.
			String fff= activity.selectedArea;
		}
		activity.showLoading("");
		activity.applyFilters();
		activity.productModel.setCallback(activity);
		activity.areaPopup.dismiss();
	}

	final SearchActivity activity;

}
