package com.aldarix.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a loaded image on its zoom page and lets the page be dragged and pinch-zoomed.
 */
class ZoomImageListener extends SimpleImageLoadingListener {

	final ImageZoomActivity activity;
	private final ImageView page;

	ZoomImageListener(ImageZoomActivity activity, ImageView page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		page.setImageBitmap(bitmap);
		// The touch listener is attached only after a successful load, so a page that never loads
		// cannot be dragged or zoomed.
		page.setOnTouchListener(new ImageZoomTouchListener(activity, page, bitmap));
	}
}
