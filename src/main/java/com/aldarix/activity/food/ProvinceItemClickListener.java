/*
 * Handles a tap in the province list by setting the region label, name and code from the province,
 * then reloading products. Afterwards it either closes the filter popup for the all-regions entry
 * or fetches that province's cities.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.ProvinceInfo;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener {
    final CateGoryActivity activity;

    ProvinceItemClickListener(CateGoryActivity cateGoryActivity) {
        this.activity = cateGoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if ("所有地区".equals(((ProvinceInfo) this.activity.provinceList.get(position)).province)) {
            // The all-regions label keeps a trailing space, while regionName holds the bare text
            // that the check below compares.
            this.activity.tvRegion.setText("所有地区 ");
            this.activity.regionName = "所有地区";
        } else {
            this.activity.tvRegion.setText(((ProvinceInfo) this.activity.provinceList.get(position)).province);
            this.activity.regionName = ((ProvinceInfo) this.activity.provinceList.get(position)).province;
        }
        // regionCode receives the province name, not provinceId.
        this.activity.regionCode = ((ProvinceInfo) this.activity.provinceList.get(position)).province;
        this.activity.reloadProducts();
        // A province other than all regions goes on to its cities; the popup stays open for them.
        if ("所有地区".equals(this.activity.regionName)) {
            this.activity.filterPopup.dismiss();
        } else {
            this.activity.regionManager.fetchCities(((ProvinceInfo) this.activity.provinceList.get(position)).provinceId);
        }
    }
}
