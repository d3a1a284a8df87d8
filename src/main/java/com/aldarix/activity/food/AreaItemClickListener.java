/*
 * Handles a tap in the area list by appending the chosen area name to the region label. It then
 * closes the filter popup, empties the shown products and requests them again with the current
 * page number, filtered by the new label text.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.AreaInfo;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
    final CateGoryActivity activity;

    AreaItemClickListener(CateGoryActivity cateGoryActivity) {
        this.activity = cateGoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String shownRegion = this.activity.tvRegion.getText().toString();
        // Areas are appended after two spaces, so a label "P  C" with area "A" becomes "P  C  A".
        this.activity.tvRegion.setText(new StringBuilder(String.valueOf(shownRegion)).append("  ").append(((AreaInfo) this.activity.areaList.get(position)).areaName).toString());
        this.activity.filterPopup.dismiss();
        // The products are cleared and the adapter is told before the request, so the old rows
        // disappear while the new list loads.
        this.activity.productRequest.products.clear();
        this.activity.productAdapter.notifyDataSetChanged();
        this.activity.productRequest.loadProductList("", this.activity.getIntent().getStringExtra("typeid"), this.activity.keyword, new StringBuilder(String.valueOf(this.activity.sortOrder)).toString(), new StringBuilder(String.valueOf(this.activity.newOrder)).toString(), this.activity.tvRegion.getText().toString(), this.activity.getIdentity(), this.activity.pageNo);
    }
}
