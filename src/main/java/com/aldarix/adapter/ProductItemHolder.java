/*
 * Holds references to one container layout and four text views.
 */
package com.aldarix.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ProductItemHolder 
{
	LinearLayout containerView;
	TextView titleView;
	TextView subtitleView;
	TextView detailView;
	TextView extraView;
}
