package com.aldarix.activity.food;

import android.view.View;

/**
 * Removes a region chip: index 0 reopens the picker from scratch, index 1 drops the city from the
 * chips and the region label and reloads cities; other indexes do nothing.
 */
class AddressRemoveClickListener implements View.OnClickListener {

	public AddressRemoveClickListener(final AddAddressActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public void onClick(View view) {
		switch (index) {
		case 0:
			activity.regionPopup.dismiss();
			activity.popupLayout.removeAllViews();
			activity.showRegionPopup();
			break;
		case 1:
			// The view and the list entry are removed at the same index so chips and pendingList
			// stay aligned.
			activity.popupLayout.removeViewAt(index);
			activity.pendingList.remove(index);
			// The region label goes back to the province, so the next city follows it alone.
			activity.regionText.setText(activity.provinceName);
			activity.regionApi.fetchCities(activity.provinceId);
			break;
		}

	}

	final AddAddressActivity activity;
	private int index;
}
