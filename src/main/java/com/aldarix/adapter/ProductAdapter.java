/*
 * Binds ProductListItem entries into product rows: brand, name, price, sales and comment counts,
 * one star per level point and a preview image. Rows are reused through ProductViewHolder tags.
 * Each bind gives the row's cart button a new AddToCartListener that adds the product through the
 * ProductListModel passed in.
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
import com.aldarix.activity.api.ProductListModel;
import com.aldarix.activity.protocol.models.ProductListItem;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.ScreenUtil;

import java.util.ArrayList;

public class ProductAdapter extends BaseAdapter{
	LayoutInflater inflater;
	private ArrayList items = null;
	/**
	 * Package-visible so AddToCartListener can read preferences and show toasts with it.
	 */
	Context context;
	private LinearLayout.LayoutParams itemParams;
	/**
	 * Package-visible so that AddToCartListener can call addToCart on it.
	 */
	ProductListModel cartManager;
	public ProductAdapter(Context context, ProductListModel cartManager) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(scale(120), scale(120));
		itemParams.rightMargin = scale(12);
		items = new ArrayList();
		inflater = LayoutInflater.from(context);
		this.cartManager = cartManager;
	}

	// scales a size given for a 720px wide design to the screen width
	private int scale(int value) {
		// A 1080 px screen turns scale(120) into 180, and a 720 px screen returns the value
		// unchanged.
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
		// Returns the position itself, boxed, not the product at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup parent) {
		View v = arg1;
		ProductViewHolder viewHolder;
		try {
			if (v != null) {
				viewHolder = (ProductViewHolder) v.getTag();
			} else {
				viewHolder = new ProductViewHolder();
				v = inflater.inflate(R.layout.home_hot_item_layout, null);
				viewHolder.cartButton = (ImageView) v.findViewById(R.id.imageView008);
				viewHolder.salesView = (TextView) v.findViewById(R.id.textView009);
				viewHolder.commentsView = (TextView) v.findViewById(R.id.textView008);
				viewHolder.starsLayout = (LinearLayout) v.findViewById(R.id.stars_container);
				
				viewHolder.imageView = (ImageView) v.findViewById(R.id.product_preview_image);
				viewHolder.nameView = (TextView) v.findViewById(R.id.product_name_text);
				viewHolder.descriptionView = (TextView) v.findViewById(R.id.product_explain_text);
				viewHolder.priceView = (TextView) v.findViewById(R.id.product_price_text);
				v.setTag(viewHolder);
			}
			// position must be within items; an out-of-range index throws and is caught below.
			final ProductListItem product = (ProductListItem) items.get(position);
			viewHolder.nameView.setText(product.brandName);
			
			viewHolder.salesView.setText("已售 " + product.salesCount);
			viewHolder.commentsView.setText("评论 " + product.commentCount +"条");
			viewHolder.descriptionView.setText(product.productName);
			viewHolder.priceView.setText(product.price);
			// A level that is not a decimal integer string, such as an empty one, shows no stars.
			int level = product.level.matches("\\d+") ? Integer.parseInt(product.level) : 0;
			
			System.out.println("显示的信息：" + product.productName + ",已售 " + product.salesCount + "评论 " + product.commentCount +"条-----" + product.brandName+","+product.price+","+product.level);
			// Clearing first stops stars piling up on recycled rows; a level of "3" then adds
			// exactly three star views.
			viewHolder.starsLayout.removeAllViews();
			for (int i = 0; i < level; i++) {
				ImageView star = (ImageView) inflater.inflate(R.layout.layout_product_star_item, null);
				star.setBackgroundResource(R.drawable.star_img);
				viewHolder.starsLayout.addView(star);
			}
			ImageLoader.getInstance().displayImage("http://img.shop.example" + product.formatImage, viewHolder.imageView,
					ChildApp.cachedOptions);
			// A fresh listener on each bind makes a recycled row's button target the product it
			// now shows.
			viewHolder.cartButton.setOnClickListener(new AddToCartListener(ProductAdapter.this, product));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return v;
	}
}
