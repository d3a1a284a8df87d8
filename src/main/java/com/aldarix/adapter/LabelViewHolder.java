/*
 * Caches the single title view of a city row so LabelAdapter can rebind it without lookups.
 */
package com.aldarix.adapter;

import android.widget.TextView;

class LabelViewHolder {
	 TextView titleView;
}
