/*
 * Handles a tap on an area in the add-address region popup. The area becomes the newest entry in
 * pendingList, every chip row is rebuilt from that list, the area name is appended to the region
 * label, and the popup closes. Each rebuilt chip gets an AddressRemoveClickListener that holds its
 * index, so removing a chip only works while the chips and pendingList stay in the same order.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;

class AddAddressAreaClickListener implements AdapterView.OnItemClickListener {

	AddAddressAreaClickListener(final AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("InflateParams")
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The area is added before the rebuild so that the loop below draws it as the last chip.
		activity.pendingList.add(activity.areas.get(position).areaName);
		activity.areaName = activity.areas.get(position).areaName;
		activity.popupLayout.removeAllViews();
		// This is read before the label changes, and the area name is appended with no separator.
		// For example, a label "PC" and an area "A" become "PCA".
		final String shownRegion = activity.regionText.getText().toString();

		for (int i = 0; i < activity.pendingList.size(); i++) {
			activity.rootLayout = (RelativeLayout) activity.layoutInflater
					.inflate(R.layout.album, null);
			TextView textView = (TextView) activity.rootLayout
					.findViewById(R.id.album);
			ImageView imageView = (ImageView) activity.rootLayout
					.findViewById(R.id.item_icon);
			imageView.setOnClickListener(new AddressRemoveClickListener(activity, i));
			textView.setText(activity.pendingList.get(i));
			activity.popupLayout.addView(activity.rootLayout);
		}

		activity.regionText
				.setText(shownRegion + activity.areas.get(position).areaName);
		activity.regionPopup.dismiss();
	}

	final AddAddressActivity activity;

}
