/*
 * Holds one product row's views, including the cart button and star container, so ProductAdapter
 * can rebind recycled rows without lookups.
 */
package com.aldarix.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ProductViewHolder {
	TextView nameView;
	TextView descriptionView;
	TextView priceView;
	TextView salesView;
	TextView commentsView;
	LinearLayout starsLayout;
	ImageView cartButton;
	ImageView imageView;
}
