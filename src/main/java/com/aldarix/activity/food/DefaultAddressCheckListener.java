/*
 * Keeps the default-address toggle switched on: unchecking it checks it again at once and shows a
 * toast.
 */
package com.aldarix.activity.food;

import android.widget.CompoundButton;

class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener {

	DefaultAddressCheckListener(final AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!isChecked) {
			// setChecked(true) calls this listener again with isChecked true. That call does
			// nothing, so there is no loop.
			activity.defaultToggle.setChecked(true);
			activity.showToast("默认地址不能修改");
		}
	}

	final AddAddressActivity activity;

}
