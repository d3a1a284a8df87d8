/*
 * Shows a list of ADDRESS records, one inflated item_address row each, with receiver name, phone
 * and a joined address line. Every bind attaches new edit and select listeners that hold that
 * row's position and record. The select listener writes selectedPosition back into this adapter
 * before it sends its delete request, so the adapter and its listeners share that field.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class AddressAdapter extends BaseAdapter {
	private ArrayList addresses = null;
	Context context;
	LayoutInflater inflater;
	private LinearLayout.LayoutParams itemParams;
	AddressViewHolder holder = null;
	/**
	 * Set by AddressSelectListener to the position of the row whose select button was tapped.
	 */
	public int selectedPosition;

	/**
	 * Scales a length from a 720-pixel-wide design to the screen width, multiplying before
	 * dividing to keep integer precision; on a 1080-wide screen dp(120) is 180.
	 */
	private int dp(int pixel) {
		return ScreenUtil.getScreenWidth(context) * pixel / 720;
	}
	
	public AddressAdapter(Context context) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(dp(120), dp(120));
		itemParams.rightMargin = dp(12);
		addresses = new ArrayList();
		inflater = LayoutInflater.from(context);
	}

	public void setAddresses(ArrayList addresses) {
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return (addresses == null ? 0 : addresses.size());
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		try {
			if (convertView == null) {
				holder = new AddressViewHolder();
				convertView = inflater.inflate(R.layout.item_address, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.phone = (TextView) convertView.findViewById(R.id.phone);
				holder.selectButton = (TextView) convertView.findViewById(R.id.unchecked);
				holder.addressText = (TextView) convertView.findViewById(R.id.address);
				holder.editButton = (TextView) convertView.findViewById(R.id.check_change);
				convertView.setTag(holder);
			} else {
				holder = (AddressViewHolder) convertView.getTag();
			}
			final ADDRESS address = (ADDRESS) addresses.get(position);

			holder.name.setText(address.receiverName);
			holder.phone.setText(address.receiverTel);
			holder.addressText.setText(address.province + address.city + address.area
					+ address.detailAddress);

			// Listeners are replaced on every bind, so a recycled row acts on the address it now
			// shows and not on the one it held before.
			holder.editButton.setOnClickListener(new AddressEditListener(AddressAdapter.this,address));
			holder.selectButton.setOnClickListener(new AddressSelectListener(AddressAdapter.this,position,address));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
