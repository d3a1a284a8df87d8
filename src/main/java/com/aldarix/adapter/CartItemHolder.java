/*
 * Holds the views of one cart row; the quantity EditText also carries the row's position as its
 * tag.
 */
package com.aldarix.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

class CartItemHolder {

	  CheckBox checkBox;
	  TextView title;
	  TextView subtitle;
	  TextView price;
	  TextView plusButton;
	  TextView minusButton;
	  EditText quantityEdit;
	  ImageView photo;
}
