/*
 * List adapter that shows search result strings, one searchresultitem row each, reusing rows
 * through a SearchResultHolder kept as the view tag. Row color comes from the static
 * SearchActivity.filterIndex read at bind time, so a change there appears only when rows are drawn
 * again.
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
import com.aldarix.activity.food.SearchActivity;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

/**
 * Search result list; the row at SearchActivity.filterIndex gets gray text and the rest dark
 * gray.
 */
public class SearchResultAdapter extends BaseAdapter {
	private ArrayList items = null;
	private LinearLayout.LayoutParams itemParams;
	SearchResultHolder holder = null;
	private Context context = null;
	LayoutInflater inflater;

	public SearchResultAdapter(Context context) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(scaleToScreen(120),
				scaleToScreen(120));
		itemParams.rightMargin = scaleToScreen(12);
		items = new ArrayList();
		inflater = LayoutInflater.from(this.context);
	}

	private int scaleToScreen(int pixel) {
		// On a 540-wide screen, 12 becomes 12*540/720 = 9.
		return pixel * ScreenUtil.getScreenWidth(this.context) / 720; // scales a value from a
																		// 720-pixel-wide design
																		// to the screen width
	}

	public void setItems(ArrayList arrayList) {
		// The given list is kept by reference, with no null check; getCount treats null as empty.
		this.items = arrayList;
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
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
			if (convertView == null) {
				holder = new SearchResultHolder();
				convertView = inflater
						.inflate(R.layout.searchresultitem, null);
				holder.textView = (TextView) convertView
						.findViewById(R.id.resultText);
				convertView.setTag(holder);
			} else {
				holder = (SearchResultHolder) convertView.getTag();
			}
			// Both branches set a color on every bind, because a recycled row may still carry the
			// color of the index it showed before.
			if (SearchActivity.filterIndex == position) {
				holder.textView.setTextColor(context.getResources().getColor(R.color.gray));
			} else {
				holder.textView.setTextColor(context.getResources().getColor(R.color.darkgray));
			}
			// Elements must be CharSequence; anything else throws, is caught below, and leaves the
			// row with its previous text.
			holder.textView.setText((CharSequence)items.get(position));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

}
