/*
 * Holds the cover image and the two text views of one album row.
 */
package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
	ImageView cover;
	TextView name;
	TextView count;
}
