/*
 * List adapter that shows the province name of each ProvinceInfo in its items list, one inflated
 * province_item row per entry. Rows are reused through a TextViewHolder stored as the view tag.
 * When built with keep false, setItems drops the first element of every list it receives.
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
import com.aldarix.activity.protocol.models.ProvinceInfo;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class ProvinceListAdapter extends BaseAdapter {
	private ArrayList items = null;
	private LinearLayout.LayoutParams itemParams;
	TextViewHolder holder = null;
	LayoutInflater inflater;
	private boolean keepFirst = true;
	private Context context = null;

	public ProvinceListAdapter(Context context, boolean keep) {
		this.context = context;
		this.keepFirst = keep;
		itemParams = new LinearLayout.LayoutParams(scaleToScreen(120),
				scaleToScreen(120));
		itemParams.rightMargin = scaleToScreen(12);
		items = new ArrayList();
		inflater = LayoutInflater.from(this.context);
	}

	private int scaleToScreen(int pixel) {
		// Multiplying before dividing keeps precision: on a 1080-wide screen, 120 becomes
		// 120*1080/720 = 180.
		return pixel * ScreenUtil.getScreenWidth(this.context)
				/ 720; // scales a value from a 720-pixel-wide design to the screen width
	}

	public void setItems(ArrayList arrayList) {
		if (!keepFirst) {
			// Removes the element from the caller's own list, so the caller sees the shorter list
			// too. An empty list throws IndexOutOfBoundsException here.
			arrayList.remove(0);
		}
		this.items = arrayList;
		
	}

	@Override
	public int getCount() {
		// With keepFirst true, setItems(null) is accepted and the adapter then reports zero rows.
		if (items == null)
			return 0;
		else
			return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			// A null convertView means there is no recycled row, so one is inflated and its holder
			// attached as the tag; otherwise the stored holder is reused.
			if (convertView == null) {
				holder = new TextViewHolder();
				convertView = inflater
						.inflate(R.layout.province_item, null);
				holder.textView = (TextView) convertView
						.findViewById(2131100184);
				convertView.setTag(holder);
			} else {
				holder = (TextViewHolder) convertView.getTag();
			}
			ProvinceInfo p = (ProvinceInfo) items.get(position);
			holder.textView.setText(p.province);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
