/*
 * Opens ViewPagerActivity from the adapter's context, passing the URL list as the "imageUrls"
 * extra. The list is held by reference, so URLs added after construction are passed too.
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.ViewPagerActivity;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener {
    
	final CommentAdapter adapter;
	private final ArrayList imageUrls;

	ImageClickListener(CommentAdapter adapter, ArrayList imageUrls) {
		this.adapter = adapter;
		this.imageUrls = imageUrls;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, ViewPagerActivity.class);
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("imageUrls", imageUrls);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}
}
