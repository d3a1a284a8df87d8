/*
 * Shows a short toast with the long-pressed row's position, e.g. "3 long click". Returning false
 * leaves the event unconsumed.
 */
package com.aldarix.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class CartItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final CartFragment fragment;

	CartItemLongClickListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Toast.makeText(fragment.getActivity(), new StringBuilder().append(position).append(" long click").toString(), Toast.LENGTH_SHORT).show();
		return false;
	}
}
