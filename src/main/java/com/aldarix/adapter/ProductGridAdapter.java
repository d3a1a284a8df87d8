/*
 * Fills product grid cells from CartProduct items set through setList. Each cell shows an image,
 * brand, name, pack format, price and sales count, plus a level badge inflated into a container.
 * Cells are recycled through a ProductGridHolder stored in each view's tag. Any failure while
 * binding is printed instead of thrown.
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
import com.aldarix.activity.protocol.models.CartProduct;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 商品列表适配器
 */
public class ProductGridAdapter extends BaseAdapter {
	
	private Context context;
	LayoutInflater inflater;
	private LinearLayout.LayoutParams itemParams;
	private ArrayList items = null;

	public ProductGridAdapter(Context context) 
	{
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(scaleToScreen(120), scaleToScreen(120));
		itemParams.rightMargin = scaleToScreen(12);
		// Starts with an empty list, so the grid shows nothing until setList is called.
		items = new ArrayList();
		inflater = LayoutInflater.from(context);
	}
	/**
	 * 根据屏幕尺寸缩放
	 */
	private int scaleToScreen(int size) {
		// Width is multiplied first to keep integer precision: on a 1080-wide screen 120 becomes
		// 129600 / 720 = 180.
		return ScreenUtil.getScreenWidth(context) * size / 720;
	}

	public void setList(ArrayList items) 
	{
		// Only the reference changes, and the view must be told separately to refresh. null is
		// allowed because getCount treats it as empty.
		this.items = items;
	}

	@Override
	public int getCount() {
		return (items == null) ? 0 : items.size();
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
			// The item is fetched and cast before any view work, so a bad index or type skips the
			// whole bind and goes to the catch.
			CartProduct cartProduct = (CartProduct)items.get(position);
			ProductGridHolder holder;
			if(convertView == null)
			{	
				holder = new ProductGridHolder();
				 convertView = inflater.inflate(R.layout.list_item_product, null);
				holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);//图标 
				holder.titleView = (TextView) convertView.findViewById(R.id.titleView);//品牌 
				holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitleView);//标题
				holder.tagView = (TextView) convertView.findViewById(R.id.tagView);//包装规格
				// The level container is the view with id backgroundImageView.
				holder.containerLayout = (LinearLayout) convertView.findViewById(R.id.backgroundImageView);//等级
				holder.salesView = (TextView) convertView.findViewById(R.id.salesView);//销售价格
				holder.countView = (TextView) convertView.findViewById(R.id.countView);//人买
				convertView.setTag(holder);
			}else
			{
				holder = (ProductGridHolder) convertView.getTag();
			}
			
				// A recycled cell drops the previous item's badge first. Level 1 maps to the six
				// layout down to level 5 to two; other levels add none.
				holder.containerLayout.removeAllViews();
				if(cartProduct.level == 1){
					View view = View.inflate(context, R.layout.section_tag_positive_six, null);
					holder.containerLayout.addView(view);
				}else if(cartProduct.level ==  2){
					View view = View.inflate(context, R.layout.section_tag_positive_five, null);
					holder.containerLayout.addView(view);
				}else if(cartProduct.level ==  3){
					View view = View.inflate(context, R.layout.section_tag_positive_four, null);
					holder.containerLayout.addView(view);
				}else if(cartProduct.level ==  4){
					View view = View.inflate(context, R.layout.section_tag_positive_three, null);
					holder.containerLayout.addView(view);
				}else if(cartProduct.level ==  5){
					View view = View.inflate(context, R.layout.section_tag_positive_two, null);
					holder.containerLayout.addView(view);
				}
			
			
			// The relative image path is appended to a fixed image base URL.
			ImageLoader.getInstance().displayImage("http://img.example"+cartProduct.formatImage,holder.imageView, ChildApp.defaultOptions);
			holder.subtitleView.setText(cartProduct.productName);
			holder.titleView.setText(cartProduct.brandName);
			holder.tagView.setText(cartProduct.productFormat);
			// A price of 12.5 shows as ￥12.5, and a salesCount of 35 shows as 销量35笔.
			holder.salesView.setText("￥"+cartProduct.price);
			holder.countView.setText("销量"+cartProduct.salesCount+"笔");
		}
		catch(Exception e)
		{
			// After a failure the returned view may be only partly bound.
			e.printStackTrace();
		}
		
		return convertView;
	}
}
