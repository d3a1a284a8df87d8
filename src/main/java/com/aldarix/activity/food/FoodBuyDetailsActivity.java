/*
 * onCreate builds the views and sends two requests, pdetail for the product and sjplist for the
 * shop's products. Every reply comes back through onResponse, which picks its branch by a URL
 * substring. A successful addcart leads to getcartnum, whose count updates both this screen's
 * floating cart and FoodBuyActivity's. The floating window exists only if a user was logged in
 * during initViews. It is hidden in onPause, shown in onResume and removed in onDestroy, and
 * popupLayout stays null when there is no window, so each use checks it first.
 */
package com.aldarix.activity.food;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.api.HomeModel;
import com.aldarix.activity.api.ProductInfoModel;
import com.aldarix.adapter.ProductGridAdapter;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A product of the supplier shop (extra pid), from pdetail: its images with the page number, name,
 * price, freight and service area, and below them the shop's products (sjplist), each opening its
 * own detail. The product goes into the cart or to BuylistActivity (both need a user); while a
 * user is logged in a floating cart button opens the cart.
 */
public class FoodBuyDetailsActivity extends BaseActivity {

	/**
	 * The field is static, so it holds the list of whichever instance was created last.
	 */
	static MyListView listView;
	ArrayList<String> imageUrls = new ArrayList<String>();
	/**
	 * Replaced by shopModel.sjProducts when the sjplist reply arrives.
	 */
	ArrayList productList = new ArrayList();
	WindowManager.LayoutParams windowParams;
	WindowManager windowManager;
	View popupLayout;
	Handler scrollHandler;
	/**
	 * Used as the floating cart's x offset, which places it at the right edge.
	 */
	int screenWidth;
	private ProductInfoModel detailModel;
	private HomeModel shopModel;
	private CartApi cartApi;
	private ProductGridAdapter productAdapter;
	private String pid;
	private ViewPager imagePager;
	/** The list header that shows the product. */
	private View header;
	/**
	 * Shows the banner position as "current/total".
	 */
	private TextView pageView;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_foodbuy_detail);
		initTitleBar();
		setTitle(R.string.food_details_title);
		initViews();
		// One loading indicator covers both requests, and the first reply to arrive dismisses it.
		showLoading("");
		detailModel.loadProductDetail(pid);
		shopModel.loadSjProducts(getIdentity());
	}

	protected void initViews() {
		// pid has to be read here, because onCreate passes it to the pdetail request right after
		// initViews.
		pid = getIntent().getStringExtra("pid");
		// The header holds the image pager and the product fields; showProduct later finds and
		// fills them under this view.
		header = LayoutInflater.from(this).inflate(R.layout.foodbuy_detail_header, null);
		imagePager = (ViewPager) header.findViewById(R.id.banner);
		imagePager.setOnPageChangeListener(new FoodBuyDetailsPageListener(this));
		pageView = (TextView) header.findViewById(R.id.text_page);
		listView = (MyListView) findViewById(R.id.product_detail_listview);
		listView.addHeaderView(header);
		listView.setPullRefreshEnable(false);
		listView.setPullLoadEnable(false);
		productAdapter = new ProductGridAdapter(this);
		listView.setAdapter(productAdapter);
		listView.setOnItemClickListener(new FoodBuyDetailsItemClickListener(this));
		findViewById(R.id.add_cart).setOnClickListener(this);
		findViewById(R.id.buy_now).setOnClickListener(this);
		// The models are created here because onCreate calls them as soon as initViews returns.
		detailModel = new ProductInfoModel(this);
		detailModel.addResponseListener(this);
		shopModel = new HomeModel(this);
		shopModel.addResponseListener(this);
		cartApi = new CartApi(this);
		cartApi.addResponseListener(this);
		windowManager = getWindowManager();
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		scrollHandler = new FoodBuyDetailsScrollHandler(this);
		// Visitors get no floating window, so popupLayout remains null for them.
		if (isLoggedIn()) {
			showFloatingCart();
		}
	}

	/** The cart button floats at the right edge, halfway down, like the supplier shop's. */
	private void showFloatingCart() {
		windowParams = new WindowManager.LayoutParams();
		windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		windowParams.format = PixelFormat.RGBA_8888;
		// FLAG_NOT_FOCUSABLE keeps key focus with the activity, and FLAG_NOT_TOUCH_MODAL passes
		// touches outside the button to the windows behind it.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// With LEFT|TOP gravity, x and y are offsets from the screen's top-left corner.
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.x = screenWidth;
		// The button sits halfway down; a 1920-pixel-tall display gives y = 960.
		windowParams.y = windowManager.getDefaultDisplay().getHeight() / 2;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		popupLayout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.float_cart_layout, null);
		windowManager.addView(popupLayout, windowParams);
		((ImageView) popupLayout.findViewById(R.id.cart_icon)).setOnClickListener(this);
	}

	/** Shows which of the product's images the pager is on, e.g. "2/3". */
	void updatePageIndicator(int position) {
		// The position is zero-based and imageUrls is filled by showProduct; on a page with three
		// images, position 0 reads "1/3".
		pageView.setText((position + 1) + "/" + imageUrls.size());
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// cart_icon exists only inside the floating window.
		case R.id.cart_icon:
			openActivity(CartActivity.class);
			break;
		case R.id.add_cart:
			if (!isLoggedIn()) {
				showToast("请登录！");
			} else {
				// The quantity is always one on this screen.
				detailModel.addToCart(pid, getIdentity(), "1");
			}
			break;
		case R.id.buy_now:
			// buyNow does nothing until the pdetail reply has set detailResponse.
			FoodDetailsActivity.buyNow(this, detailModel);
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		dismissLoading();
		// A failed HTTP request is dropped here without a message.
		if (status.getCode() != 200) {
			return;
		}
		// The sjplist reply also carries the cart count (show_data.cartnum), which is shown when
		// the floating cart exists and the shop status is 200.
		if (url.contains("Product/ArchivesApi/sjplist/alt/json")) {
			productList = shopModel.sjProducts;
			productAdapter.setList(productList);
			productAdapter.notifyDataSetChanged();
			if (popupLayout != null && shopModel.homeResponse.status.code == 200) {
				((TextView) popupLayout.findViewById(R.id.cart_count)).setText(json.optJSONObject("show_data").optString("cartnum"));
			}
		}
		// Once the add succeeds, the new count is fetched, and the getcartnum branch below shows
		// it.
		if (url.contains("Product/ArchivesApi/addcart/alt/json") && detailModel.cartResponse.status.code == 200) {
			cartApi.loadCartCount(getIdentity());
		}
		// The shop's floating cart (FoodBuyActivity) shows the new count too on return.
		if (url.contains("Product/ArchivesApi/getcartnum/alt/json") && popupLayout != null) {
			String count = json.optJSONObject("show_data").optString("cartnum");
			((TextView) popupLayout.findViewById(R.id.cart_count)).setText(count);
			if (FoodBuyActivity.tvCartCount != null) {
				FoodBuyActivity.tvCartCount.setText(count);
			}
		}
		// Once pdetail succeeds, showProduct fills the header and the indicator resets to the
		// first image.
		if (url.contains("Product/ArchivesApi/pdetail/alt/json")) {
			if (detailModel.detailResponse.status.code != 200) {
				showToast(detailModel.detailResponse.status.message);
				return;
			}
			FoodDetailsActivity.showProduct(this, header, detailModel, pid, imageUrls,
					new FoodBuyDetailsImageClickListener(this));
			updatePageIndicator(0);
		}
	}

	/** The floating window stays over other screens, so it shows only while this one does. */
	@Override
	protected void onPause() {
		// The window is hidden, not removed, so onResume can show it again.
		if (popupLayout != null) {
			popupLayout.setVisibility(View.GONE);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (popupLayout != null) {
			popupLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		// The window was added to the window manager, so it has to be removed here or it outlives
		// the activity.
		if (popupLayout != null) {
			windowManager.removeView(popupLayout);
		}
		super.onDestroy();
	}
}
