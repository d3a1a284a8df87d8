/*
 * Handles a tap in the city list by appending the city name to the region label and asking the
 * region manager for that city's areas. It then clears the shown products and reloads them
 * filtered by the new label.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.CityInfo;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CateGoryActivity activity;

    CityItemClickListener(CateGoryActivity cateGoryActivity) {
        this.activity = cateGoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String shownRegion = this.activity.tvRegion.getText().toString();
        this.activity.tvRegion.setText(new StringBuilder(String.valueOf(shownRegion)).append("  ").append(((CityInfo) this.activity.cityList.get(position)).cityName).toString());
        // Unlike the area tap, the popup is not dismissed here, so it stays open while the areas
        // are fetched.
        this.activity.regionManager.fetchAreas(((CityInfo) this.activity.cityList.get(position)).code, ((CityInfo) this.activity.cityList.get(position)).cityId);
        this.activity.productRequest.products.clear();
        this.activity.productAdapter.notifyDataSetChanged();
        // The region filter is the label text, e.g. "P  C", and later area taps append to that
        // same text.
        this.activity.productRequest.loadProductList("", this.activity.getIntent().getStringExtra("typeid"), this.activity.keyword, new StringBuilder(String.valueOf(this.activity.sortOrder)).toString(), new StringBuilder(String.valueOf(this.activity.newOrder)).toString(), this.activity.tvRegion.getText().toString(), this.activity.getIdentity(), this.activity.pageNo);
    }
}
