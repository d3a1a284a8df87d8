/*
 * Appends the tapped area name to the search area label, after two spaces, and closes the region
 * popup. No further request is made, unlike a city tap.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

class SearchAreaClickListener implements AdapterView.OnItemClickListener {

	SearchAreaClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String currentText = activity.areaLabel.getText().toString();
		activity.areaLabel.setText(currentText + "  "
				+ activity.areaList.get(position).areaName);
		
		activity.popup.dismiss();
	}

	final SearchActivity activity;

}
