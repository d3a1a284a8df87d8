/*
 * When a province is tapped in the area popup, it shows the province in areaLabel, stores it as
 * selectedArea and reloads the product list. After that, the popup closes for 所有地区, and for any
 * other province its cities are fetched.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

class SearchProvinceClickListener implements AdapterView.OnItemClickListener {

	SearchProvinceClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if("所有地区".equals(activity.provinceList.get(position).province)){
			activity.areaLabel.setText("所有地区");
			activity.selectedArea = "所有地区";
		} else {
			activity.areaLabel.setText(activity.provinceList.get(position).province);
			activity.selectedArea = activity.provinceList.get(position).province;
		}
		activity.showLoading("");
		// selectedArea is set before the reload, so the new list uses the chosen area.
		activity.reloadList();
		activity.productModel.addResponseListener(activity);
		// A province other than all regions goes on to its cities; the popup stays open for them.
		if("所有地区".equals(activity.selectedArea)){
			activity.popup.dismiss();
		} else {
			activity.regionModel.fetchCities(activity.provinceList.get(position).provinceId);
		}
	}

	final SearchActivity activity;

}
