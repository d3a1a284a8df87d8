/*
 * Carries a picture row's toggle and path, plus its adapter, to a click listener.
 */
package com.aldarix.adapter;

import android.widget.ToggleButton;

class ImageSelectTag {

	final ImageSelectAdapter adapter;
	ToggleButton toggle;
	String path;

	ImageSelectTag(ImageSelectAdapter imageselectadapter) {
		adapter = imageselectadapter;
	}
}
