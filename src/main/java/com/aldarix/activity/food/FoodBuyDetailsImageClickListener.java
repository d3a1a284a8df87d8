/*
 * A tap on the product image opens ViewPagerActivity. The activity's imageUrls list is passed in a
 * Bundle under the key "imageUrls".
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.ViewPagerActivity;

class FoodBuyDetailsImageClickListener implements View.OnClickListener {

	FoodBuyDetailsImageClickListener(final FoodBuyDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, ViewPagerActivity.class);
		Bundle bundle = new Bundle();
		// putStringArrayList takes an ArrayList<String>, so imageUrls has to keep that type.
		bundle.putStringArrayList("imageUrls", activity.imageUrls);
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}

	final FoodBuyDetailsActivity activity;

}
