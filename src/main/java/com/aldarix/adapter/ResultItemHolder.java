/*
 * Holds the icon and the three text views of one result row.
 */
package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ResultItemHolder {
	
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView value;
}
