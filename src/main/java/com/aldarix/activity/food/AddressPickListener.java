/*
 * Returns the tapped address to the screen that started this list, with result code 1 and the
 * ADDRESS under the "address" extra, then closes. When the starting intent carries a PAGETAG
 * extra, a tap does nothing.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldarix.activity.protocol.models.ADDRESS;

class AddressPickListener implements AdapterView.OnItemClickListener {

	AddressPickListener(final AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.getIntent().getStringExtra("PAGETAG") == null) {
			// Header rows count toward position, so subtracting them gives the index into
			// addresses. A tap on the row just past the last address, where the index equals the
			// size, is ignored.
			int index = position
					- activity.addressList.getHeaderViewsCount();
			if (activity.addresses.size() != index) {
				ADDRESS address = activity.addresses.get(index);
				Intent intent = new Intent(activity, SureOrderActivity.class);
				intent.putExtra("address", address);
				activity.setResult(1, intent);
				activity.finish();
			}
		}
	}

	final AddressActivity activity;

}
