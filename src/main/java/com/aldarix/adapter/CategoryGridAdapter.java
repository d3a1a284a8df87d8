/*
 * Binds ProductTypeInfo items into grid cells that show an icon and a name. Each cell is recycled
 * through a CategoryHolder kept in the view's tag. Every bind gives the cell's container a new
 * CategoryClickListener that holds this adapter and the row index, and the listener reads the list
 * back through the package-visible fields. Binding failures are printed, not thrown.
 */
package com.aldarix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.protocol.models.ProductTypeInfo;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.AppState;

import java.util.ArrayList;

/**
 * 分类列表适配器
 *
 */
public class CategoryGridAdapter extends BaseAdapter 
{
	Context context;
	ArrayList items = null;
	private LinearLayout.LayoutParams itemParams;
	LayoutInflater inflater;

	public CategoryGridAdapter(Context context, ArrayList data) 
	{
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(AppState.scaleToScreen(120,context), AppState.scaleToScreen(120,context));
		itemParams.rightMargin = AppState.scaleToScreen(12,context);
		this.items = data;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Only the list reference is replaced; nothing here tells the attached view to redraw.
	 */
	public void setList(ArrayList arrayList) 
	{
		this.items = arrayList;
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
		CategoryHolder holder;
		try
		{
			// A new cell is inflated and its three views are looked up once; a recycled cell gets
			// them back from its tag.
			if(convertView==null)
			{
				holder = new CategoryHolder();
				convertView = inflater.inflate(R.layout.list_category, null);
				holder.imageView = (ImageView)convertView.findViewById(R.id.typeImageView);//类型图标
				holder.nameView = (TextView)convertView.findViewById(R.id.typeNameView);//类型名称
				holder.containerLayout = (LinearLayout)convertView.findViewById(R.id.containerLayout);//容器布局
				convertView.setTag(holder);
			}else
				holder=(CategoryHolder)convertView.getTag();
			
			// The image load has its own try, so a failure there still lets the name and the click
			// listener be bound below.
			try
			{
				// Only a non-null logo path is loaded, and it is appended to a fixed image base
				// URL.
				if(((ProductTypeInfo) this.items.get(position)).ptypeLogoMobile!=null)
					ImageLoader.getInstance().displayImage("http://img.example"+((ProductTypeInfo) this.items.get(position)).ptypeLogoMobile,holder.imageView,ChildApp.placeholderOptions);//图片
				
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			
			holder.nameView.setText(((ProductTypeInfo) this.items.get(position)).ptypeName);
			// A new listener is set on each bind, replacing the one left from the cell's previous
			// position.
			holder.containerLayout.setOnClickListener(new CategoryClickListener(CategoryGridAdapter.this,position));
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return convertView;
	}

}
