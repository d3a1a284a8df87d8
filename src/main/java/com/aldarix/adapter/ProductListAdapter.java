/*
 * Binds string-keyed maps into rows with an image, a two-line HTML title and a points line. Each
 * row's value view opens the exchange flow through ExchangeClickListener.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class ProductListAdapter extends BaseAdapter 
{
	Context context;
	ArrayList items;
	private LayoutInflater inflater;
	
	public ProductListAdapter(Context context, ArrayList data)
	{
		this.context = context;
		this.items = data;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() 
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ResultItemHolder holder;
		// Recycled rows reuse the ResultItemHolder kept in their tag.
		if(convertView==null)
		{
			holder = new ResultItemHolder();
			convertView = inflater.inflate(R.layout.list_item_integral_goods, null);
			
			holder.icon = (ImageView)convertView.findViewById(R.id.icon);
			holder.title = (TextView)convertView.findViewById(R.id.title);
			holder.subtitle = (TextView)convertView.findViewById(R.id.subtitle);
			holder.value = (TextView)convertView.findViewById(R.id.value);
			
			convertView.setTag(holder);
		}else
		{
			holder=(ResultItemHolder)convertView.getTag();
		}
		ImageLoader.getInstance().displayImage("http://img.example"+(String)((Map)this.items.get(position)).get("format_img"),holder.icon, ChildApp.defaultOptions);
		// The brand comes first, then the name and format in light grey after three non-breaking
		// spaces, with the format on a new line. For example, brand A, name B and format 500g
		// render as "A   B" over "500g". A missing key is joined as the text null.
		String product_name = (String)((Map)this.items.get(position)).get("p_brandname")+"<font color='#E3E3E3'>&nbsp;&nbsp;&nbsp;"+(String)((Map)this.items.get(position)).get("p_name")
				+"<br/>"+(String)((Map)this.items.get(position)).get("p_format")+"</font>";
		holder.title.setText(Html.fromHtml(product_name));
		// The points line reads the integralnum key.
		holder.subtitle.setText("积分："+(String)((Map)this.items.get(position)).get("integralnum"));
		// The listener is replaced on each bind, so it carries the row's current position.
		holder.value.setOnClickListener(new ExchangeClickListener(ProductListAdapter.this,position));
		
		return convertView;
	}

}
