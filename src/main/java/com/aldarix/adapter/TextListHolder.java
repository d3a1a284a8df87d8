/*
 * Holds the one text view that shows an area's name.
 */
package com.aldarix.adapter;

import android.widget.TextView;

class TextListHolder 
{
	TextView nameView;//地域名
}
