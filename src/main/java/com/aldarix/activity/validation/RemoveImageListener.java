/*
 * Delete-button handler for one photo in JubaoActivity. It removes the matching Bitmap from
 * imageList, shows the add button again when fewer than three remain, and removes the photo's view
 * from the container.
 */
package com.aldarix.activity.validation;

import android.view.View;
import android.widget.LinearLayout;

class RemoveImageListener implements View.OnClickListener {
	private final LinearLayout layout;
	private final int index;
	final JubaoActivity activity;
	RemoveImageListener(JubaoActivity activity, int index, LinearLayout layout) {
		this.activity = activity;
		this.index = index;
		this.layout = layout;
	}
	
	@Override
	public void onClick(View v) {
		// the position shifts once earlier images are removed, so look it up in the container
		int position = activity.imageContainer.indexOfChild(layout);
		// The stored index is the fallback when the view is no longer in the container. For
		// example, with photos A, B, C, removing A first makes B's child index 0 while its stored
		// index is still 1.
		activity.imageList.remove(position >= 0 ? position : index);
		if (activity.imageList.size() >2)
		  activity.addPhotoView.setVisibility(View.GONE);
		else
			activity.addPhotoView.setVisibility(View.VISIBLE);
		// The view is removed only after the list entry, so indexOfChild above can still find it.
		activity.imageContainer.removeView(layout);
	}
	
}
