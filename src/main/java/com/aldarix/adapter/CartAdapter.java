/*
 * Binds CartItem rows for the shopping cart and keeps the price totals in step with each row's
 * selected flag and quantity. Plus and minus listeners read the row's current position from the
 * quantity field's tag and change the item. They then send the new quantity, with the stored user
 * id, through CartApi and call updateTotal. updateTotal pushes its sums to the static updateTotals
 * of CartActivity when the context is one, otherwise to CartFragment's.
 */
package com.aldarix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.CartFragment;
import com.aldarix.activity.food.CartActivity;
import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.calrolin.framework.util.ScreenUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Cart list adapter; quantity changes are sent to the server and totals are recomputed into
 * the screen that hosts it, CartFragment or CartActivity.
 */
public class CartAdapter extends BaseAdapter {
	ArrayList items = null;
	/**
	 * Scratch value shared by the plus and minus listeners; each click reloads it from the row's
	 * text before using it.
	 */
	int quantity = 0;
	public List extraItems;
	public int pendingCount = 0;
	private Context context;
	LayoutInflater inflater;
	private LinearLayout.LayoutParams itemParams;
	SharedPreferences prefs;
	CartApi api;
	/**
	 * Per-row copy of each item's selected flag, sized by setItems; getView and
	 * ItemCheckedListener index it by position.
	 */
	boolean[] checked;
	public static int sharedCount = 0;
	private boolean initialized = false;

	private int scale(int pixel) {
		return ScreenUtil.getScreenWidth(context) * pixel / 720;
	}

	public CartAdapter(Context context) {
		this.context = context;
		itemParams = new LinearLayout.LayoutParams(scale(120), scale(120));
		itemParams.rightMargin = scale(12);
		items = new ArrayList();
		extraItems = new ArrayList();
		inflater = LayoutInflater.from(context);
		prefs = ChildApp.getUserPreferences(context);
		api = new CartApi(context);
	}

	/**
	 * Each selected item adds price times quantity. Unless fare is "0" or "null", the fare is also
	 * parsed as a whole number and added. The running sum is rounded to at most two decimals after
	 * each item. For price "12.5", quantity "3" and fare "6", the item adds 37.5 + 6 = 43.5.
	 */
	public final void updateTotal() {
		Double stotal = 0D;
		for (int i = 0; i < items.size(); i++) {
			if (((CartItem) items.get(i)).selected) {
				if ("0".equals(((CartItem) items.get(i)).fare)
						|| "null".equals(((CartItem) items.get(i)).fare)) {
					stotal += (Double.parseDouble(((CartItem) items.get(i)).price))
							* Integer.parseInt(((CartItem) items.get(i)).quantity);
					// US symbols keep the decimal point a dot, so Double.parseDouble can read the
					// formatted text back in any locale.
					DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					stotal = Double.parseDouble(df.format(stotal));
				} else {

					stotal = stotal + (Double.parseDouble(((CartItem) items.get(i)).price))
							* Integer.parseInt(((CartItem) items.get(i)).quantity)
							+ Integer.parseInt(((CartItem) items.get(i)).fare);
					DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
					stotal = Double.parseDouble(df.format(stotal));
				}
			}
		}
		Double total = stotal;
		boolean allSelected = !items.isEmpty();
		for (int i = 0; i < items.size(); i++) {
			if (!((CartItem) items.get(i)).selected)
				allSelected = false;
		}
		if (context instanceof CartActivity) {
			CartActivity.updateTotals(stotal, total, allSelected);
		} else {
			CartFragment.updateTotals(stotal, total, allSelected);
		}
	}

	public void setItems(ArrayList items) {
		this.items = items;
		// Resizing here keeps checked the same length as items; getView indexes it, so this must
		// run before the list draws.
		checked = new boolean[items.size()];
	}

	@Override
	public int getCount() {
		return (items == null ? 0 : items.size());
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CartItemHolder h;
		if (convertView == null) {
			h = new CartItemHolder();
			convertView = inflater.inflate(R.layout.item_shopping_cart, null);
			h.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			h.plusButton = (TextView) convertView.findViewById(R.id.add);
			h.minusButton = (TextView) convertView.findViewById(R.id.sub);
			h.title = (TextView) convertView.findViewById(R.id.cart_title);
			h.quantityEdit = (EditText) convertView.findViewById(R.id.quantity);
			// Removing the key listener stops typing, so the quantity text changes only through
			// the plus and minus buttons.
			h.quantityEdit.setKeyListener(null);
			h.price = (TextView) convertView.findViewById(R.id.price);
			h.subtitle = (TextView) convertView.findViewById(R.id.detail);
			h.photo = (ImageView) convertView.findViewById(R.id.thumb);
			convertView.setTag(h);
			// The tag is refreshed on every bind, here and when a view is reused, so the listeners
			// attached once here always read the row now shown.
			h.quantityEdit.setTag(Integer.valueOf(position));
			h.minusButton.setOnClickListener(new DecreaseClickListener(this, h));
			h.plusButton.setOnClickListener(new IncreaseClickListener(this, h, position));
		} else {
			h = (CartItemHolder) convertView.getTag();
			h.quantityEdit.setTag(Integer.valueOf(position));
		}

		checked[position] = ((CartItem) items.get(position)).selected;

		// The new listener is attached before setChecked, so any change it fires updates this
		// row's item rather than the item the recycled view showed before.
		h.checkBox.setOnCheckedChangeListener(new ItemCheckedListener(this, position));
		h.checkBox.setChecked(checked[position]);
		CartItem info = (CartItem) items.get(position);

		ImageLoader.getInstance().displayImage("http://img.shop.example" + info.formatImage, h.photo,
				ChildApp.defaultOptions);

		h.title.setText(info.productName);
		h.subtitle.setText(info.productFormat);

		h.price.setText(info.price);
		h.quantityEdit.setText(info.quantity);
		h.quantityEdit.setFocusableInTouchMode(true);
		h.quantityEdit.clearFocus();
		ImageLoader.getInstance().displayImage("http://img.shop.example" + info.formatImage, h.photo,
				ChildApp.defaultOptions);
		return convertView;
	}
}
