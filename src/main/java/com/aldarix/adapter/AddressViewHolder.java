/*
 * Caches a row's five TextViews so rebinding skips findViewById lookups.
 */
package com.aldarix.adapter;

import android.widget.TextView;

class AddressViewHolder {
	
	TextView name;
	TextView phone;
	TextView selectButton;
	TextView editButton;
	TextView addressText;
}
