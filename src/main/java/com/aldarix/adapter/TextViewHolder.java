/*
 * Holder for a ProvinceListAdapter row's TextView, stored as the row's tag.
 */
package com.aldarix.adapter;

import android.widget.TextView;

class TextViewHolder {
	public TextView textView;
}
