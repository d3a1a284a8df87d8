/*
 * Opens the product detail screen for a tapped product row, skipping position 0. It sends the
 * product id, stock and sales count.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.ProductListItem;
import com.aldarix.app.ChildApp;

class CateGoryItemClickListener implements AdapterView.OnItemClickListener {
    final CateGoryActivity activity;

    CateGoryItemClickListener(CateGoryActivity cateGoryActivity) {
        this.activity = cateGoryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) {
            // List positions count the header views, so they are shifted into productList; with
            // one header, position 3 reads index 2.
            position -= this.activity.listView.getHeaderViewsCount();
            Intent intent = new Intent(this.activity, FoodDetailsActivity.class);
            // The seller id is stored as the app session key before the detail screen starts.
            ChildApp.setSessionKey(((ProductListItem) this.activity.productList.get(position)).sellerId);
            intent.putExtra("pid", ((ProductListItem) this.activity.productList.get(position)).identity);
            intent.putExtra("pNum", ((ProductListItem) this.activity.productList.get(position)).stock);
            intent.putExtra("pSaledNum", ((ProductListItem) this.activity.productList.get(position)).salesCount);
            this.activity.openActivity(intent);
        }
    }
}
