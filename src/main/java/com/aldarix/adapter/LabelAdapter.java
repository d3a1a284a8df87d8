/*
 * Shows a list of CityInfo items with one city name per row. Rows are reused through
 * LabelViewHolder tags, and setItems swaps the backing list, which the caller must then refresh.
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
import com.aldarix.activity.protocol.models.CityInfo;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class LabelAdapter extends BaseAdapter{

	LayoutInflater inflater;
	private ArrayList items = null;
	private LinearLayout.LayoutParams itemParams;
	private Context context;
	/**
	 * The holder is a field rather than a local, so it always refers to the row bound last.
	 */
	LabelViewHolder holder = null;
	public LabelAdapter( Context context) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams( scale(120),  scale(120));
		itemParams.rightMargin =  scale(12);
		items = new ArrayList();
		inflater = LayoutInflater.from(context);
	}


	// scales a size given for a 720px wide design to the screen width
	private int scale(int value) {
		// Scales from a 720 px wide design; a 1080 px screen turns scale(120) into 180, and a 720
		// px screen returns the value unchanged.
		return ScreenUtil.getScreenWidth(context) * value / 720;
	}
	
	public void setItems(ArrayList items) {
		this.items = items;		
	}
	
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();// 显示界面的数量
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup parent) {
		View v = arg1;
		try {
			if (v == null) {
				holder = new LabelViewHolder();
				v = inflater.inflate(R.layout.singe_text_item_layout, null);
				holder.titleView = (TextView) v.findViewById(R.id.product_title);
				v.setTag(holder);
			} else {
				holder = (LabelViewHolder) v.getTag();
			}

			final CityInfo city = (CityInfo) items
					.get(position);
			holder.titleView.setText(city.cityName);
		} catch (Exception ex) {
			// Binding errors, such as an out-of-range position, are printed and the row is
			// returned as it stands.
			ex.printStackTrace();
		}
		return v;
	}

}
