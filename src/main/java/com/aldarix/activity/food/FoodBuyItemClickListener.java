/*
 * Opens FoodBuyDetailsActivity for a tapped product row, skipping position 0. It passes the
 * product id and stores the seller id as the session key.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.CartProduct;
import com.aldarix.app.ChildApp;

class FoodBuyItemClickListener implements AdapterView.OnItemClickListener {
    final FoodBuyActivity activity;

    FoodBuyItemClickListener(FoodBuyActivity foodBuyActivity) {
        this.activity = foodBuyActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (position != 0) {
            try {
                // The header count comes from the static FoodBuyActivity.listView and is
                // subtracted to index productList.
                position -= FoodBuyActivity.listView.getHeaderViewsCount();
                Intent intent = new Intent(this.activity, FoodBuyDetailsActivity.class);
                intent.putExtra("pid", ((CartProduct) this.activity.productList.get(position)).identity);
                ChildApp.setSessionKey(((CartProduct) this.activity.productList.get(position)).sellerId);
                this.activity.openActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
