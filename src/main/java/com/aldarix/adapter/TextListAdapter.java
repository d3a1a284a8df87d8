/*
 * Lists area names from AreaInfo items given through setList, with one text view per row. Rows are
 * recycled through a TextListHolder tag, and binding errors are printed, not thrown.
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
import com.aldarix.activity.protocol.models.AreaInfo;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 所在城市列表
 */
public class TextListAdapter extends BaseAdapter 
{
	
	private Context context;
	LayoutInflater inflater;
	private LinearLayout.LayoutParams itemParams;
	private ArrayList list = null;
	/**
	 * Reassigned on every getView call, so it only points at the row currently being bound.
	 */
	TextListHolder holder = null;

	public TextListAdapter(Context context) 
	{
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(scaleToScreen(120), scaleToScreen(120));
		itemParams.rightMargin = scaleToScreen(12);
		// Starts empty, so the list shows no rows until setList is called.
		list = new ArrayList();
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * 根据屏幕尺寸缩放
	 */
	private int scaleToScreen(int size) {
		// On a 720-wide screen 120 stays 120; at 540 wide it becomes 540 * 120 / 720 = 90.
		return ScreenUtil.getScreenWidth(context) * size / 720;
	}

	public void setList(ArrayList list) 
	{
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list, for example after setList(null), counts as zero rows.
		return (list == null) ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		try
		{
			if(convertView == null)
			{	
				holder = new TextListHolder();
				convertView = inflater.inflate(R.layout.list_item_text, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.nameView);//地域名
				convertView.setTag(holder);
			}else
			{
				holder = (TextListHolder) convertView.getTag();
			}
			// Each entry must be an AreaInfo. Otherwise the cast fails and is printed, and the row
			// keeps its old text.
			AreaInfo item = (AreaInfo)list.get(position);
			holder.nameView.setText(item.areaName);
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return convertView;
	}
}
