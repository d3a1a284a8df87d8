package com.aldarix.adapter;

import android.view.View;

import com.aldarix.activity.food.AddressActivity;
import com.aldarix.activity.protocol.models.ADDRESS;

/**
 * Records the row as selected in the adapter, then asks AddressActivity's static addressApi to
 * delete the address by id; the deladr reply removes the row at selectedPosition.
 */
class AddressSelectListener implements android.view.View.OnClickListener {

  final AddressAdapter adapter;
  private final int position;
	private final ADDRESS address;

  AddressSelectListener(AddressAdapter addressadapter, int i, ADDRESS address)
  {
    adapter = addressadapter;
    position = i;
    this.address = address;
  }

  @Override
  public void onClick(View view)
  {
  	// Set before the request goes out, so selectedPosition changes even if the request later
  	// fails.
  	adapter.selectedPosition = position;
    AddressActivity.addressApi.deleteAddress(address.identity);
  }
}
