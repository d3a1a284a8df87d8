/*
 * Shows one word per row from string-keyed maps, recycling rows through a WordHolder kept in the
 * view tag.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldarix.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 热词列表适配器
 *
 */
public class WordListAdapter extends BaseAdapter 
{
	private LayoutInflater inflater;
	private Context context;
	private ArrayList items;
	
	public WordListAdapter(Context context, ArrayList items)
	{
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() 
	{
		// items must be non-null, since there is no empty fallback here.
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
		WordHolder holder;
		// Only a new row inflates list_item_word and looks up its text view.
		if(convertView==null)
		{
			
			holder = new WordHolder();
			convertView = inflater.inflate(R.layout.list_item_word, null);
			
			holder.nameView = (TextView)convertView.findViewById(R.id.wordNameView);
			convertView.setTag(holder);	
			
		}else
			holder=(WordHolder)convertView.getTag();
		// The w_name value must be a CharSequence or null. Any other type throws
		// ClassCastException, and null clears the text.
		holder.nameView.setText((CharSequence)((Map)this.items.get(position)).get("w_name"));
		return convertView;
	}

}
