/*
 * Handles a province pick in the add-address region popup. The chip list starts over with that
 * province as its only entry, any area name is cleared, and the province is shown in the region
 * label. It then asks regionApi for that province's cities, with the activity registered as the
 * response listener. A loading indicator is shown before the request is sent.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;

class AddAddressProvinceClickListener implements AdapterView.OnItemClickListener {

    AddAddressProvinceClickListener(final AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        activity.showLoading("");
        // Clearing the list first means the loop below builds exactly one chip, at index 0. That
        // chip's remove listener reopens the picker from scratch.
        activity.pendingList.clear();
        activity.pendingList.add(activity.provinces.get(position).province);
        // The area name is reset so that an area from an earlier province is not carried over.
        activity.areaName = "";

        for (int i = 0; i < activity.pendingList.size(); i++) {
            activity.rootLayout = (RelativeLayout) activity.layoutInflater
                    .inflate(R.layout.album, null);
            TextView textView = (TextView) activity.rootLayout
                    .findViewById(R.id.album);
            ImageView imageView = (ImageView) activity.rootLayout
                    .findViewById(R.id.item_icon);
            textView.setText(activity.pendingList.get(i));
            activity.popupLayout.addView(activity.rootLayout);
            imageView.setOnClickListener(new AddressRemoveClickListener(activity, i));

        }
        // The name is stored for the remove listener, which puts the region label back to this
        // province when the city chip is removed.
        activity.provinceName = activity.provinces.get(position).province;
        activity.regionText.setText(activity.provinces.get(position).province);
        activity.regionApi
                .fetchCities(activity.provinces.get(position).provinceId);
        // The province id is kept so that removing the city chip can reload that province's
        // cities.
        activity.provinceId = activity.provinces.get(position).provinceId;
        activity.regionApi.addResponseListener(activity);
    }

    final AddAddressActivity activity;
}
