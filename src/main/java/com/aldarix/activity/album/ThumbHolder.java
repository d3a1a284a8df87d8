/*
 * Holds the thumbnail and delete-button views of one picked photo tile.
 */
package com.aldarix.activity.album;

import android.widget.ImageView;

class ThumbHolder {
	final PhotoPickFragment fragment;
	ImageView deleteButton;
	ImageView thumb;

	ThumbHolder(PhotoPickFragment fragment) {
		this.fragment = fragment;
	}
}
