package com.aldarix.activity.food;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.aldarix.R;
import com.aldarix.activity.api.ProductListModel;

/**
 * Runs a product search for a tapped suggested keyword and resets the filter tabs to their default
 * look.
 */
class SearchKeywordClickListener implements AdapterView.OnItemClickListener {

	SearchKeywordClickListener(final SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// 隐藏软键盘

		if (((InputMethodManager) activity.getSystemService("input_method"))
				.isActive()) {
			((InputMethodManager) activity
					.getSystemService("input_method"))
					.hideSoftInputFromWindow(
							activity.getCurrentFocus()
									.getWindowToken(), 2);
		}

		// 5 is written to the shared selectedIndex, the same static that the star filter sets to a
		// row position.
		SearchActivity.selectedIndex = 5;

		activity.showLoading("");
		int keywordsIndex = position - activity.keywordListView.getHeaderViewsCount();
		
		activity.productModel = new ProductListModel(activity);
		// The key is spelled "keywork"; anything reading the saved keyword must use exactly this
		// spelling. commit() writes synchronously on the UI thread.
		activity.prefs.edit()
				.putString("keywork", activity.keywords.get(keywordsIndex))
				.commit();

		activity.tabText1.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.tabText2.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.tabText3.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.tabText4.setTextColor(activity.getResources().getColor(
				R.color.red));

		activity.tabIcon1.setImageResource(R.drawable.arrow_down);
		activity.tabIcon1Active.setImageResource(R.drawable.arrow_down_red);
		activity.tabIcon2.setImageResource(R.drawable.arrow_down);
		activity.tabIcon2Active.setImageResource(R.drawable.arrow_down_red);


		// Empty strings leave the middle filters unset; the category and sort order are kept.
		activity.productModel.loadProductList(activity.keywords.get(keywordsIndex), "","","","","",activity.getSelectedCategory(),activity.sortType);
		activity.productModel.setCallback(activity);
		// Message 0 shows the result list and hides the loading view at once, before results
		// arrive.
		activity.resultHandler.sendEmptyMessage(0);
		activity.keywordText.setText(activity.keywords.get(keywordsIndex));

	}

	final SearchActivity activity;

}
