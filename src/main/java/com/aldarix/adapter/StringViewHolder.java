/*
 * Holder for a StringListAdapter row's TextView, stored as the row's tag.
 */
package com.aldarix.adapter;

import android.widget.TextView;

class StringViewHolder {
	TextView textView;
}
