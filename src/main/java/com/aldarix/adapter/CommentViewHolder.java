/*
 * Holds the views of one comment row so that recycled rows skip the findViewById lookups.
 */
package com.aldarix.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class CommentViewHolder {
	 TextView userNameView;
	 TextView dateView;
	 TextView levelView;
	 TextView contentView;
	 LinearLayout imageContainer;
}
