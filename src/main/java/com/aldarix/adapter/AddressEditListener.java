/*
 * Opens AddAddressActivity in update mode for one address, starting it from the adapter's context.
 * The record goes in as a Parcelable extra under "address", and the extra "TAG" is set to
 * "update".
 */
package com.aldarix.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aldarix.activity.food.AddAddressActivity;
import com.aldarix.activity.protocol.models.ADDRESS;

class AddressEditListener implements View.OnClickListener {

	final AddressAdapter adapter;
	private final ADDRESS address;
	
	AddressEditListener(AddressAdapter adapter, ADDRESS address) {
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(adapter.context, AddAddressActivity.class);
		Bundle b = new Bundle();
		b.putParcelable("address", address);
		intent.putExtra("TAG", "update");
		intent.putExtras(b);
		adapter.context.startActivity(intent);
	}

}
