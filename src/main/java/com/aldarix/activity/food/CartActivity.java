/*
 * Shows the user's cart in a swipe-menu list loaded through CartApi for getIdentity(), and sends
 * the chosen items to CartSureOrderActivity through the ChildApp extra "produce". The totals
 * labels and the select-all box are static fields, which the static updateTotals writes to; they
 * refer to the views of the most recently created instance. onResponse refreshes the adapter when
 * the cart-list and delete endpoints answer. Swipe, long-click and select-all handling live in
 * separate listener classes that are handed this activity.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.CartApi;
import com.aldarix.adapter.CartAdapter;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.ui.listview.SwipeMenuListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class CartActivity extends BaseActivity {
	private SwipeMenuListView cartListView;
	/**
	 * Static, so one pair of totals is shared by every instance of this screen.
	 */
	public static Double totalPrice = 0.00;
	public static Double totalAmount = 0.0;
	static TextView totalView;
	static TextView countView;
	private TextView checkoutButton;
	public static CheckBox selectAllBox;
	ArrayList cartItems;
	CartAdapter cartAdapter;
	CartApi cartApi;
	private ArrayList selectedItems;
	static boolean isEditing = false;

	/**
	 * Holds the list last given to the adapter; it is sent unfiltered when select-all is checked.
	 */
	ArrayList orderItems = new ArrayList();

	/**
	 * Scales by screen density and truncates; for example 10 dip at density 2.0 gives 20 px.
	 */
	private int dipToPx(int dip) {
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dip, getResources()
						.getDisplayMetrics());
	}

	// converts dip to pixels through the given activity
	static int dipToPxFor(CartActivity activity, int dip) {
		// Gives helpers in this package access to the private conversion.
		return activity.dipToPx(dip);
	}

	@Override
	public void onResponse(String requestUrl, JSONObject response,
			com.androidquery.callback.AjaxStatus status) {
		dismissLoading();
		// A null response is ignored, though the loading dialog has already been dismissed.
		if (response != null) {
			if (requestUrl.contains("Product/ArchivesApi/cartlist/alt/json")) {
				// orderItems now references the API's cartItems list, which is then handed to the
				// adapter.
				orderItems = cartApi.cartItems;
				cartAdapter.setItems(orderItems);
				cartAdapter.notifyDataSetChanged();
			} else if (requestUrl
					.contains("Product/ArchivesApi/delcart/alt/json")) {
				// A failed delete only shows a toast; the adapter is notified either way.
				if (cartApi.cartOpResult.status.code != 200) {
					showToast("删除失败");
				}
				cartAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * CartAdapter's totals for this screen, as CartFragment.updateTotals does for the cart tab.
	 */
	public static void updateTotals(Double price, Double amount, boolean allSelected) {
		// Both labels get the yuan sign followed by Double's string form, so 12.5 shows as
		// "￥12.5".
		totalView.setText("￥" + price);
		countView.setText("￥" + amount);
		selectAllBox.setChecked(allSelected);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_cart_buy:
			// With select-all checked, the whole orderItems list is sent without looking at each
			// item's selected flag.
			if (selectAllBox.isChecked()) {
				Intent intent = new Intent(CartActivity.this,
						CartSureOrderActivity.class);
				ChildApp.putExtra("produce", orderItems);
				startActivity(intent);
			} else {
				// Otherwise selectedItems is rebuilt from the selected flags in cartItems, the
				// list reference taken from cartApi.cartItems in initViews.
				selectedItems.clear();
				boolean anySelected = false;
				for (int i = 0; i < cartItems.size(); i++) {
					if (((CartItem) cartItems.get(i)).selected) {
						CartItem item = (CartItem) cartItems.get(i);
						selectedItems.add(item);
						anySelected = true;
					}
				}
				if (anySelected == false) {
					showToast("请选择你要购买的商品");
					// With nothing selected, the break leaves the switch without navigating;
					// super.onClick still runs below.
					break;
				}
				Intent intent = new Intent(CartActivity.this,
						CartSureOrderActivity.class);
				ChildApp.putExtra("produce", selectedItems);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
		// The base class gets every click after the switch, including the checkout button's.
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.shopcart);
		initTitleBar();
		initViews();
		setTitle(R.string.shopcart);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	protected void initViews() {
		// The request is sent before the views are bound; its response is handled in onResponse
		// through cartAdapter.
		showLoading("");
		cartApi = new CartApi(this);
		cartApi.loadCartList(getIdentity());
		cartApi.addResponseListener(this);
		cartItems = new ArrayList();
		selectedItems = new ArrayList();
		// Overwrites the empty list created just above with the API's list reference.
		cartItems = cartApi.cartItems;
		cartListView = (SwipeMenuListView) findViewById(R.id.slv_cart_list);
		totalView = (TextView) findViewById(R.id.tv_cart_totalMoney);
		countView = (TextView) findViewById(R.id.tv_cart_itemCount);
		checkoutButton = (TextView) findViewById(R.id.btn_cart_buy);
		checkoutButton.setOnClickListener(this);
		cartAdapter = new CartAdapter(this);
		cartListView.setAdapter(cartAdapter);
		selectAllBox = (CheckBox) findViewById(R.id.cb_all_selected);
		CartSwipeMenuCreator menucreator = new CartSwipeMenuCreator(this);
		cartListView.setMenuCreator(menucreator);
		cartListView.setOnMenuItemClickListener(new CartDeleteListener(
				CartActivity.this));
		cartListView.setOnSwipeListener(new CartScrollListener(
				CartActivity.this));
		cartListView.setOnItemLongClickListener(new CartItemLongClickListener(
				CartActivity.this));
		// The select-all box gets both a click listener and a checked-change listener.
		selectAllBox.setOnClickListener(new CartSelectAllListener(CartActivity.this));
		selectAllBox.setOnCheckedChangeListener(new CartSelectCheckListener(CartActivity.this));
	}
}
