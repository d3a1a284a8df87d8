/*
 * Holds the three text views and the icon of one food row.
 */
package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FoodPrintViewHolder {
	TextView name, status, code;
	ImageView icon;
}
