/*
 * Sets the shared allSelected flag from the select-all box: checked sets it false and unchecked
 * sets it true. SelectAllClickListener reads that flag to choose its direction.
 */
package com.aldarix.activity;

import android.widget.CompoundButton;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

	final CartFragment fragment;

	SelectAllCheckListener(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			CartFragment.allSelected = false;
		} else {
			CartFragment.allSelected = true;
		}
	}
}
