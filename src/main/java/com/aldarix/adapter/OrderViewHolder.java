/*
 * Plain holder for one order row's seven text views, four buttons and one image view, with no
 * logic of its own.
 */
package com.aldarix.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class OrderViewHolder {
	TextView idView;
	TextView statusView;
	TextView titleView;
	TextView codeView;
	TextView dateView;
	TextView totalView;
	TextView addressView;
	Button cancelButton;
	Button payButton;
	Button returnButton;
	Button complaintButton;
	ImageView imageView;
}
