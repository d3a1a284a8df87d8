/*
 * Lists FoodPrint records as food_item rows showing product name, code and a certification state.
 * The state text and icon come from the certified field. Only the exact string "Y" counts as
 * certified; anything else, null included, gets the other text and icon.
 */
package com.aldarix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.protocol.models.FoodPrint;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class FoodPrintAdapter extends BaseAdapter {
	private ArrayList items = null;
	private Context context = null;
	LayoutInflater inflater;
	private LinearLayout.LayoutParams itemParams;
	/**
	 * Shared across getView calls; it points at the holder of the row currently being bound.
	 */
	FoodPrintViewHolder holder = null;
	/**
	 * Converts a 720-pixel-wide design length to the screen width, so dp(120) on a 1080-wide
	 * screen is 180.
	 */
	private int dp(int pixel) {
		return ScreenUtil.getScreenWidth(context) * pixel / 720;
	}
	public FoodPrintAdapter(Context context) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(dp(120), dp(120));
		itemParams.rightMargin = dp(12);
		items = new ArrayList();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Swaps the list reference only; the view refreshes after notifyDataSetChanged.
	 */
	public void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}

	/**
	 * Returns the FoodPrint itself; getItemId below uses the position as the id.
	 */
	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new FoodPrintViewHolder();
			convertView = inflater.inflate(R.layout.food_item, null);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.code = (TextView) convertView.findViewById(R.id.code);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (FoodPrintViewHolder) convertView.getTag();
		}
		FoodPrint item = (FoodPrint) items.get(position);
		holder.name.setText(item.productName);
		holder.code.setText(item.code);
		if("Y".equals(item.certified)){
			holder.status.setText("通过认证");
			holder.icon.setBackgroundResource(R.drawable.ic_article);
		}else{
			holder.status.setText("未通过认证");
			holder.icon.setBackgroundResource(R.drawable.ic_tracking);
		}
		return convertView;
	}

}
