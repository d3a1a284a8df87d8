/*
 * Applies a star-rating filter from the tapped label and reloads the activity's products.
 */
package com.aldarix.activity.food;

import android.view.View;
import android.widget.AdapterView;

import com.aldarix.adapter.SearchResultAdapter;

import java.util.ArrayList;

class StarItemClickListener implements AdapterView.OnItemClickListener {
    final CateGoryActivity activity;
    private final ArrayList labels;
    private final SearchResultAdapter adapter;

    StarItemClickListener(CateGoryActivity cateGoryActivity, ArrayList arrayList, SearchResultAdapter searchResultAdapter) {
        this.activity = cateGoryActivity;
        this.labels = arrayList;
        this.adapter = searchResultAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position is stored in the static SearchActivity.filterIndex.
        SearchActivity.filterIndex = position;
        // The one- to five-star labels set keyword "1" to "5" and the all label clears it; any
        // other label leaves the previous keyword in place.
        if (this.labels.get(position).equals("一星")) {
            this.activity.keyword = "1";
        } else if (this.labels.get(position).equals("二星")) {
            this.activity.keyword = "2";
        } else if (this.labels.get(position).equals("三星")) {
            this.activity.keyword = "3";
        } else if (this.labels.get(position).equals("四星")) {
            this.activity.keyword = "4";
        } else if (this.labels.get(position).equals("五星")) {
            this.activity.keyword = "5";
        } else if (this.labels.get(position).equals("全部")) {
            this.activity.keyword = "";
        }
        // The loader is shown before reloadProducts, and the label adapter redraws afterwards.
        this.activity.showLoading("");
        this.activity.reloadProducts();
        this.adapter.notifyDataSetChanged();
    }
}
