/*
 * Reruns a search from a tapped history keyword. It hides the soft keyboard, sets the shared
 * filterIndex to 5 and shows loading. It saves the keyword in prefs under "keywork" and resets the
 * four tab labels and arrows. It then loads the product list for the keyword through a new
 * ProductListModel, sends message 0 to the activity's handler, and puts the keyword in the search
 * box.
 */
package com.aldarix.activity.food;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.aldarix.R;
import com.aldarix.activity.api.ProductListModel;

class SearchKeywordClickListener implements AdapterView.OnItemClickListener {

	SearchKeywordClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 隐藏软键盘

		if (((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.isActive()) {
			((InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							activity.getCurrentFocus()
									.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		SearchActivity.filterIndex = 5;

		activity.showLoading("");
		// Header rows shift positions, so with one header a tap at position 1 reads historyList
		// index 0.
		int keywordsIndex = position - activity.historyListView.getHeaderViewsCount();
		
		// A new model is made for each tap, so the response listener attached below belongs to
		// this request's model rather than an earlier one.
		activity.productModel = new ProductListModel(activity);
		// commit writes the keyword synchronously, before the search request starts.
		activity.prefs.edit()
				.putString("keywork", activity.historyList.get(keywordsIndex))
				.commit();

		// All four tab labels get the same color. The price and area arrows get the red drawable,
		// while the star and sales arrows get the plain one.
		activity.tabStar.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.tabPrice.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.tabSales.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.tabArea.setTextColor(activity.getResources().getColor(
				R.color.red));

		activity.starArrow.setImageResource(R.drawable.arrow_down);
		activity.priceArrow.setImageResource(R.drawable.arrow_down_red);
		activity.salesArrow.setImageResource(R.drawable.arrow_down);
		activity.areaArrow.setImageResource(R.drawable.arrow_down_red);


		// Empty strings leave the middle filters unset; the user and page follow.
		activity.productModel.loadProductList(activity.historyList.get(keywordsIndex), "","","","","",activity.getIdentity(),activity.page);
		activity.productModel.addResponseListener(activity);
		activity.handler.sendEmptyMessage(0);
		// The box is filled last, so it shows exactly the keyword that was searched.
		activity.searchEdit.setText(activity.historyList.get(keywordsIndex));

	}

	final SearchActivity activity;

}
