/*
 * Holder for a search result row's single TextView, stored as the row's tag.
 */
package com.aldarix.adapter;

import android.widget.TextView;

class SearchResultHolder {
	public TextView textView;
}
