/*
 * Opens FoodDetailsActivity for a tapped product row in HomeFragment's list. It passes the
 * product's id, stock and sales count as extras, and first sets the app session key to the
 * product's seller id.
 */
package com.aldarix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.food.FoodDetailsActivity;
import com.aldarix.activity.protocol.models.CartProduct;
import com.aldarix.app.ChildApp;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    HomeItemClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        // Position 0 is the banner header and is skipped.
        if (position != 0) {
            try {
                // Positions count the header views: with the banner and category headers, position
                // 2 is product 0. Position 1, the category header, gives -1, so get throws and the
                // catch prints the exception.
                int pos = position - fragment.listView.getHeaderViewsCount();
                Intent intent = new Intent(fragment.getActivity(), FoodDetailsActivity.class);
                intent.putExtra("pid", ((CartProduct) fragment.sjProducts.get(pos)).identity);
                intent.putExtra("pNum", ((CartProduct) fragment.sjProducts.get(pos)).stock);
                intent.putExtra("pSaledNum", ((CartProduct) fragment.sjProducts.get(pos)).salesCount);
                ChildApp.setSessionKey(((CartProduct) fragment.sjProducts.get(pos)).sellerId);
                fragment.startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
