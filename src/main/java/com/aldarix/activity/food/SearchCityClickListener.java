/*
 * A city tap appends the city name to the area label, after two spaces. It then asks regionModel
 * for that city's areas, using the city's code and cityId, with the activity registered for the
 * reply.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

class SearchCityClickListener implements AdapterView.OnItemClickListener {

	SearchCityClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String currentText = activity.areaLabel.getText().toString();
		activity.areaLabel.setText(currentText + "  "
				+ activity.cityList.get(position).cityName);

		// The popup stays open here. SearchAreaClickListener closes it once an area is picked.
		activity.regionModel.fetchAreas(
				activity.cityList.get(position).code,
				activity.cityList.get(position).cityId);
		activity.regionModel.addResponseListener(activity);
	}

	final SearchActivity activity;

}
