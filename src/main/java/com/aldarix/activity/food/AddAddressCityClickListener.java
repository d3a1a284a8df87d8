/*
 * When a city is tapped in the add-address region picker, it adds that city to pendingList, makes
 * it the current cityName, rebuilds the row of chosen-region chips, appends the city to the region
 * text and then asks regionApi for the city's areas. Each chip's icon removes its own entry
 * through AddressRemoveClickListener.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;

class AddAddressCityClickListener implements AdapterView.OnItemClickListener {

	AddAddressCityClickListener(final AddAddressActivity activity) {
		this.activity = activity;
	}
	@Override
	@SuppressLint("InflateParams")
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			
		activity.showLoading("");
		// The text is read before it changes, so the city is appended to what was shown, e.g.
		// "广东省" becomes "广东省广州市".
		final String shownRegion = activity.regionText.getText().toString();
		activity.pendingList.add(activity.cities.get(position).cityName);
		activity.cityName = activity.cities.get(position).cityName;
		// The chip row is cleared and rebuilt from the whole of pendingList, so earlier chips are
		// not added a second time.
		activity.popupLayout.removeAllViews();
		
		for (int i = 0; i < activity.pendingList.size(); i++) {
			activity.rootLayout = (RelativeLayout) activity.layoutInflater
					.inflate(R.layout.album, null);
			TextView textView = (TextView) activity.rootLayout
					.findViewById(R.id.album);
			ImageView imageView = (ImageView) activity.rootLayout
					.findViewById(R.id.item_icon);
			// The index i lets the remove listener find this chip's entry in pendingList.
			imageView.setOnClickListener(new AddressRemoveClickListener(activity, i));
			textView.setText(activity.pendingList.get(i));
			activity.popupLayout.addView(activity.rootLayout);
	}
		activity.regionText.setText(shownRegion + activity.cities.get(position).cityName);
		activity.regionApi.fetchAreas(
				activity.cities.get(position).code,
				activity.cities.get(position).cityId);
		activity.regionApi.addResponseListener(activity);
	}

	final AddAddressActivity activity;
}
