/*
 * Shows the shopping cart, keeps running price and discount totals, and starts checkout with the
 * chosen items. initViews creates a CartApi, asks it to load the list and registers the fragment
 * as its listener. onResponse then gives the api's items to the CartAdapter, and a delete reply
 * redraws the list. The helper listener classes in this package read and write the fragment's
 * package fields, its static views, the totals and the allSelected flag. initViews must assign
 * those static views before updateTotals is called.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.food.CartSureOrderActivity;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.adapter.CartAdapter;
import com.aldarix.app.ChildApp;
import com.aldarix.util.base.BaseFragment;
import com.calrolin.framework.ui.listview.SwipeMenuListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class CartFragment extends BaseFragment implements View.OnClickListener {

	ImageView emptyIcon;
	TextView titleView;
	private SwipeMenuListView listView;
	/**
	 * Rows on screen: this is replaced by the api's list when the list reply arrives, and the
	 * swipe delete removes rows from it by position.
	 */
	ArrayList cartProducts = new ArrayList();

	ArrayList cartItems;
	private ArrayList selectedItems;
	CartAdapter adapter;

	CartApi cartService;
	private TextView checkoutButton;

	/**
	 * Converts dp to pixels for this screen; e.g. 90 dp at density 2.0 gives 180, which is how the
	 * swipe delete button gets its width.
	 */
	int dpToPx(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	/**
	 * These statics let the listener classes reach the views and totals without a fragment
	 * reference; they hold the views of the last fragment built.
	 */
	public static CheckBox selectAllBox;
	static TextView totalPriceView, discountView;
	public static Double totalPrice = 0.0, totalDiscount = 0.0;
	static boolean allSelected = false;

	/**
	 * The allSelected parameter shadows the static flag, which is left unchanged; only the box's
	 * checked state follows the parameter.
	 */
	public static void updateTotals(Double price, Double discount, boolean allSelected) {
		totalPriceView.setText("￥" + price);
		discountView.setText("￥" + discount);
		Log.i("test", String.valueOf(allSelected));
		selectAllBox.setChecked(allSelected);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cartlist, container, false);
		initViews(view);
		return view;
	}

	protected void initViews(View view) {
		emptyIcon = (ImageView) view.findViewById(R.id.empty_icon);
		emptyIcon.setVisibility(View.GONE);
		titleView = (TextView) view.findViewById(R.id.top_bar_title);
		titleView.setText("购物车");

		showLoading("");

		cartService = new CartApi(getActivity());
		cartService.loadCartList(getSession());
		cartService.addResponseListener(this);

		cartItems = new ArrayList();
		selectedItems = new ArrayList();
		// cartItems now refers to the list object the api holds at this point, and checkout scans
		// that list for selected items.
		cartItems = cartService.cartItems;

		listView = (SwipeMenuListView) view.findViewById(R.id.cart_list);
		totalPriceView = (TextView) view.findViewById(R.id.total_price);
		discountView = (TextView) view.findViewById(R.id.discount);
		checkoutButton = (TextView) view.findViewById(R.id.btn_accuont);
		checkoutButton.setOnClickListener(this);

		adapter = new CartAdapter(getActivity());

		listView.setAdapter(adapter);
		selectAllBox = (CheckBox) view.findViewById(R.id.select_all);

		CartSwipeMenuCreator creator = new CartSwipeMenuCreator(this);

		listView.setMenuCreator(creator);

		// listener item click event
		listView.setOnMenuItemClickListener(new CartMenuItemListener(this));

		// set SwipeListener
		listView.setOnSwipeListener(new CartSwipeListener(this));

		listView.setOnItemLongClickListener(new CartItemLongClickListener(this));

		selectAllBox.setOnClickListener(new SelectAllClickListener(this));

		selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));
	}
	
	@Override
	public void onResponse(String url, JSONObject response, com.androidquery.callback.AjaxStatus status) {
		// The loading indicator is hidden on every reply, null ones included; replies are then
		// told apart by URL substring.
		dismissLoading();
		if (response != null) {
			if (url.contains("Product/ArchivesApi/cartlist/alt/json")) {
				cartProducts = cartService.cartItems;
				adapter.setItems(cartProducts);
				adapter.notifyDataSetChanged();
			} else if (url.contains("Product/ArchivesApi/delcart/alt/json")) {
				int code = cartService.cartOpResult.status.code;
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_accuont:
			// With select-all checked, the whole displayed list goes to checkout. It is handed
			// over through ChildApp under the key "produce" rather than as an intent extra.
			if (selectAllBox.isChecked()) {
				Intent intent = new Intent(getActivity(), CartSureOrderActivity.class);
				ChildApp.putExtra("produce", cartProducts);
				startActivity(intent);
			} else {
				// 控制用户至少选择一个商品
				selectedItems.clear();
				// selectedItems was cleared above, so repeated clicks don't keep earlier picks.
				// E.g. with three items and the last two selected, a two-item list is passed; with
				// none selected, a toast shows instead.
				boolean isSelected = false;
				for (int i = 0; i < cartItems.size(); i++) {
					if (((CartItem) cartItems.get(i)).selected) {
						CartItem item = (CartItem) cartItems.get(i);
						selectedItems.add(item);
						isSelected = true;
					}
				}
				if (isSelected) {
					Intent intent = new Intent(getActivity(), CartSureOrderActivity.class);
					ChildApp.putExtra("produce", selectedItems);
					startActivity(intent);
				} else {
					Toast.makeText(getActivity(), "请选择你要购买的商品", 3000).show();
				}
			}
			break;
		}
	}
}
