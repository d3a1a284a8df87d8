/*
 * Opens ViewPagerActivity for the food detail images, passing imageUrls in a Bundle under
 * "imageUrls". Each URL is printed to standard output first.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.ViewPagerActivity;

class FoodDetailsImageClickListener implements View.OnClickListener {

	FoodDetailsImageClickListener(final FoodDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		Intent intent = new Intent(activity, ViewPagerActivity.class);
		
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("imageUrls", activity.imageUrls);
		
		// This loop only prints and does not change what is sent. An empty list prints nothing.
		for (int i =0; i < activity.imageUrls.size();i++) {
			System.out.println(activity.imageUrls.get(i).toString());
		}
		
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	final FoodDetailsActivity activity;
}
