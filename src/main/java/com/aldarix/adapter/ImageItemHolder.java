/*
 * Holds the thumbnail, the check toggle and the tappable panel of one picture row.
 */
package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

class ImageItemHolder {
	ImageView thumb;
	ToggleButton check;
	RelativeLayout container;
}
