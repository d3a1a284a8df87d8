/*
 * List adapter that shows each CharSequence in its items list as one text_item row, reusing rows
 * through a StringViewHolder set as the view tag.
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

public class StringListAdapter extends BaseAdapter {
	private ArrayList items = null;
	StringViewHolder holder = null;
	LayoutInflater inflater;
	private Context context = null;
	
	public StringListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		items = new ArrayList();
	}

	public void setItems(ArrayList arrayList) {
		this.items = arrayList;
	}

	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, while the other adapters here return the position.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// This getView has no try/catch, unlike the other adapters here, so a non-CharSequence
		// element or a bad index throws to the caller.
		if (convertView == null) {
			holder = new StringViewHolder();
			convertView = inflater
					.inflate(R.layout.text_item, null);
			holder.textView = (TextView) convertView.findViewById(2131100269);
			convertView.setTag(holder);
		} else {
			holder = (StringViewHolder) convertView.getTag();
		}
		holder.textView.setText((CharSequence)items.get(position));
		return convertView;
	}
}
