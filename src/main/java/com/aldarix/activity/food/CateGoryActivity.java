/*
 * Shows a paged product list for the category named by the "typeid" extra, with a header bar of
 * four controls: a star-level popup, a sales sort, a newest sort and a region popup. Taps on the
 * bar set sortOrder, newOrder, filterMode and regionName, and loadProducts or reloadProducts build
 * the query from those fields, pageNo and the static SearchActivity.filterIndex. ProductListModel,
 * CartApi and RegionModel all report to onResponse, which tells responses apart by URI and updates
 * the product list, the region grid or the cart count. Pull-to-refresh restarts from page 1, and
 * load-more moves to the next page.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.api.ProductListModel;
import com.aldarix.activity.api.RegionModel;
import com.aldarix.adapter.LabelAdapter;
import com.aldarix.adapter.ProductAdapter;
import com.aldarix.adapter.SearchResultAdapter;
import com.aldarix.adapter.TextListAdapter;
import com.aldarix.adapter.ProvinceListAdapter;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.ui.gridview.MyGridView;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CateGoryActivity extends BaseActivity implements XListViewListener {

	private TextView tvEmpty;

	private LinearLayout llTopBar;
	private TextView tvStarFilter, tvSortSales, tvSortNew, tvSortPrice;
	private LinearLayout llStarFilter, llSortSales, llSortNew, llSortPrice;
	private ImageView ivStarArrow, ivSalesArrow, ivNewArrow, ivPriceArrow;
	/**
	 * Shared by the star popup and the region popup; each builds a new window only when none is
	 * showing, so tapping one control while the other's popup is open does nothing.
	 */
	PopupWindow filterPopup;
	private ProvinceListAdapter provinceAdapter;
	private LabelAdapter cityAdapter;
	private TextListAdapter areaAdapter;
	/**
	 * Static, so code outside this instance can reach it; here it is set from the "cartnum" field
	 * of the getcartnum response.
	 */
	public static TextView tvCartNum;
	ProductAdapter productAdapter;
	TextView tvRegion;
	private MyGridView gridView;
	RegionModel regionManager;
	/**
	 * Taken from regionManager when each region response arrives and handed to the adapter for
	 * that level.
	 */
	ArrayList provinceList, cityList, areaList;

	private ImageView ivSearch;
	MyListView listView;

	/**
	 * Cleared each time the region popup is opened from the header bar.
	 */
	private List selectedItems = new ArrayList();

	ArrayList productList = new ArrayList();

	/**
	 * Empty means no star filter; otherwise one of "1" to "5", derived from
	 * SearchActivity.filterIndex in onRefresh and onLoadMore.
	 */
	private String starLevel = "";
	/**
	 * Each toggles between 1 and 2 on its own header tap; sortOrder starts at 2 and newOrder at 1,
	 * and both are sent as strings.
	 */
	int sortOrder = 2, newOrder = 1;
	String keyword = "";
	/**
	 * One-based; onRefresh and reloadProducts reset it to 1, and onLoadMore adds one.
	 */
	public int pageNo = 1;
	String regionCode = "";
	/**
	 * Default label and sentinel: while it equals "所有地区", the load methods send an empty region
	 * instead of the name.
	 */
	String regionName = "所有地区";

	@SuppressLint("InflateParams")
	private void showStarFilter() {
		if (filterPopup == null || filterPopup.isShowing() == false) {
			View view = LayoutInflater.from(this).inflate(R.layout.popup_res_filter, null);
			MyGridView starGrid = (MyGridView) view.findViewById(R.id.gridview_res_filter);
			ArrayList stars = new ArrayList();
			stars.add("一星");
			stars.add("二星");
			stars.add("三星");
			stars.add("四星");
			stars.add("五星");
			stars.add("全部");
			SearchResultAdapter searchAdapter = new SearchResultAdapter(this);
			starGrid.setOnItemClickListener(new StarItemClickListener(this, stars, searchAdapter));

			searchAdapter.setItems(stars);
			starGrid.setAdapter(searchAdapter);

			filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// PopupWindow needs a background drawable for outside touches to dismiss it.
			filterPopup.setBackgroundDrawable(new BitmapDrawable());
			filterPopup.setOutsideTouchable(true);
			filterPopup.setAnimationStyle(android.R.style.Animation_Dialog);
			filterPopup.update();
			filterPopup.setTouchable(true);
			filterPopup.setFocusable(true);
			filterPopup.setContentView(view);
			filterPopup.showAsDropDown(tvStarFilter);
		}
	}

	@SuppressLint("InflateParams")
	private void showRegionPopup() {
		if (null == filterPopup || false == filterPopup.isShowing()) {
			View view = LayoutInflater.from(this).inflate(R.layout.popup_region_filter, null);
			// A new RegionModel is made every time the popup opens. Provinces arrive later through
			// onResponse, which fills provinceAdapter.
			regionManager = new RegionModel(this);
			regionManager.fetchProvinces();
			regionManager.addResponseListener(this);
			gridView = (MyGridView) view.findViewById(R.id.gridview_region);
			tvRegion = (TextView) view.findViewById(R.id.tv_region_selected);
			tvRegion.setText(regionName);
			// Starts empty and is filled when the province response reaches onResponse.
			provinceAdapter = new ProvinceListAdapter(this, true);

			gridView.setAdapter(provinceAdapter);
			gridView.setOnItemClickListener(new ProvinceItemClickListener(this));

			filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			filterPopup.setBackgroundDrawable(new BitmapDrawable());
			filterPopup.setOutsideTouchable(true);
			filterPopup.setAnimationStyle(android.R.style.Animation_Dialog);
			filterPopup.update();
			filterPopup.setTouchable(true);
			filterPopup.setFocusable(true);
			filterPopup.setContentView(view);
			filterPopup.showAsDropDown(tvStarFilter);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tv_top_header_sort_sales:

			// Toggle example: from the initial 2, the first tap sets 1 with the up arrow and the
			// next tap sets 2 with the down arrow.
			if (sortOrder == 1) {
				sortOrder = 2;
				ivSalesArrow.setImageResource(R.drawable.arrow_sale_down);
			} else {
				sortOrder = 1;
				ivSalesArrow.setImageResource(R.drawable.arrow_sale_up);
			}
			// Mode 0 makes the load methods send keyword in the third query slot and no newOrder.
			filterMode = 0;
			tvSortSales.setTextColor(getResources().getColor(R.color.app_header_bg));
			tvStarFilter.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortNew.setTextColor(getResources().getColor(R.color.middle_text_color));

			tvSortPrice.setTextColor(getResources().getColor(R.color.middle_text_color));
			ivStarArrow.setImageResource(R.drawable.arrow_sale_middle);
			ivNewArrow.setImageResource(R.drawable.arrow_new_down);
			ivPriceArrow.setImageResource(R.drawable.arrow_sale_middle);
			// onRefresh resets pageNo, recomputes starLevel and reloads from the first page before
			// the loading indicator appears.
			onRefresh();
			productRequest.addResponseListener(this);
			showLoading("");

			break;
		case R.id.tv_top_filter_filter:
			tvStarFilter.setTextColor(getResources().getColor(R.color.app_header_bg));
			tvSortSales.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortNew.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortPrice.setTextColor(getResources().getColor(R.color.middle_text_color));
			ivStarArrow.setImageResource(R.drawable.arrow_filter_open);
			ivSalesArrow.setImageResource(R.drawable.arrow_sale_default);
			ivNewArrow.setImageResource(R.drawable.arrow_sale_default);
			ivPriceArrow.setImageResource(R.drawable.arrow_sale_middle);
			showStarFilter();
			break;
		case R.id.tv_top_header_sort_new:
			// Mode 1 makes the load methods send starLevel and newOrder.
			filterMode = 1;
			if (newOrder == 1) {
				newOrder = 2;
				ivNewArrow.setImageResource(R.drawable.arrow_sale_down);
			} else {
				newOrder = 1;
				ivNewArrow.setImageResource(R.drawable.arrow_sale_up);
			}

			tvSortNew.setTextColor(getResources().getColor(R.color.app_header_bg));
			tvStarFilter.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortSales.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortPrice.setTextColor(getResources().getColor(R.color.middle_text_color));
			ivSalesArrow.setImageResource(R.drawable.arrow_sale_default);
			ivPriceArrow.setImageResource(R.drawable.arrow_sale_middle);
			ivStarArrow.setImageResource(R.drawable.arrow_sale_middle);
			onRefresh();
			productRequest.addResponseListener(this);
			showLoading("");
			break;
		case R.id.tv_top_header_sort_price:

			// This id opens the region popup, not a price sort.
			selectedItems.clear();
			showRegionPopup();
			tvSortPrice.setTextColor(getResources().getColor(R.color.app_header_bg));
			tvStarFilter.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortSales.setTextColor(getResources().getColor(R.color.middle_text_color));
			tvSortNew.setTextColor(getResources().getColor(R.color.middle_text_color));
			ivPriceArrow.setImageResource(R.drawable.arrow_filter_open);
			ivStarArrow.setImageResource(R.drawable.arrow_sale_middle);
			ivSalesArrow.setImageResource(R.drawable.arrow_sale_default);
			ivNewArrow.setImageResource(R.drawable.arrow_sale_default);
			break;
		case R.id.iv_search:
			// Passes the same category id on so the search screen stays in this category.
			Intent in = new Intent(this, SearchActivity.class);
			in.putExtra("typeid", getIntent().getStringExtra("typeid"));
			startActivity(in);
			break;
		default:
			break;
		}
		super.onClick(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_category);
		initTitleBar();
		// initViews creates productRequest; the loadProducts call below then makes the first
		// request with the default fields.
		initViews();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		scrollHandler = new CateGoryScrollHandler(this);
		setTitleText(getIntent().getStringExtra("typeName"));
		loadProducts();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Puts the shared star selection back to 5 ("全部") so the next screen starts unfiltered.
		// SearchActivity.filterIndex is static and outlives this activity.
		SearchActivity.filterIndex = 5;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	CateGoryScrollHandler scrollHandler;

	protected void initViews() {
		// productRequest is still unassigned at this point, so the null guard in reloadProducts
		// makes this call do nothing on first creation.
		showLoading("");
		reloadProducts();
		tvEmpty = (TextView) findViewById(R.id.tv_empty);
		llTopBar = (LinearLayout) findViewById(R.id.ll_top_header_bar);

		ivSearch = (ImageView) findViewById(R.id.iv_search);
		ivSearch.setVisibility(View.VISIBLE);
		tvCartNum = (TextView) findViewById(R.id.tv_cart_num);
		// Both API models register this activity as listener, so every response goes through
		// onResponse and is told apart by URI.
		productRequest = new ProductListModel(this);

		cartManager = new CartApi(this);
		cartManager.addResponseListener(this);
		productRequest.addResponseListener(this);
		productAdapter = new ProductAdapter(this, productRequest);
		listView = (MyListView) findViewById(R.id.lv_category_products);
		listView.setAdapter(productAdapter);

		tvStarFilter = (TextView) findViewById(R.id.tv_top_filter_filter);
		tvSortSales = (TextView) findViewById(R.id.tv_top_header_sort_sales);
		tvSortNew = (TextView) findViewById(R.id.tv_top_header_sort_new);
		tvSortPrice = (TextView) findViewById(R.id.tv_top_header_sort_price);

		llStarFilter = (LinearLayout) findViewById(R.id.ll_top_filter_center);
		llSortSales = (LinearLayout) findViewById(R.id.ll_top_header_sort_sales);
		llSortNew = (LinearLayout) findViewById(R.id.ll_top_header_sort_new);
		llSortPrice = (LinearLayout) findViewById(R.id.ll_top_header_sort_price);

		ivStarArrow = (ImageView) findViewById(R.id.iv_top_filter_filter_arrow);
		ivSalesArrow = (ImageView) findViewById(R.id.iv_top_header_sort_sales_arrow);
		ivNewArrow = (ImageView) findViewById(R.id.iv_top_header_sort_new_arrow);
		ivPriceArrow = (ImageView) findViewById(R.id.iv_top_header_sort_price_arrow);

		llSortPrice.setOnClickListener(this);
		llSortNew.setOnClickListener(this);
		llSortSales.setOnClickListener(this);
		llStarFilter.setOnClickListener(this);

		tvStarFilter.setOnClickListener(this);
		tvSortSales.setOnClickListener(this);
		tvSortNew.setOnClickListener(this);
		tvSortPrice.setOnClickListener(this);

		ivSearch.setOnClickListener(this);
		listView.setOnItemClickListener(new CateGoryItemClickListener(this));
		// Both pull gestures start enabled; the first product response turns them on or off
		// according to the result size.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.updateRefreshTime();
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		// index 5 stands for all star levels
		if (SearchActivity.filterIndex == 5) {
			starLevel = "";
		} else {
			// Example: filterIndex 2, the third label "三星", gives starLevel "3".
			starLevel = new StringBuilder(String.valueOf(SearchActivity.filterIndex + 1)).toString()
					.trim();
		}
		reloadProducts();
	}

	@Override
	public void onLoadMore() {
		pageNo++;
		if (SearchActivity.filterIndex == 5) {
			starLevel = "";
		} else {
			starLevel = new StringBuilder(String.valueOf(SearchActivity.filterIndex + 1)).toString()
					.trim();
		}
		loadProducts();
	}

	int screenWidth;
	private int screenHeight;

	public ProductListModel productRequest;
	WindowManager windowManager;
	WindowManager.LayoutParams layoutParams;
	RelativeLayout layoutRoot;
	CartApi cartManager;

	@Override
	public void onResponse(String uri, JSONObject job, AjaxStatus rsp)
			throws JSONException {
		// Indicators stop on every response, even when job is null or the URI matches no branch.
		listView.stopRefresh();
		listView.stopLoadMore();
		dismissLoading();
		if (job != null) {
			// The URI checks are separate ifs matched by substring, so each response runs every
			// branch whose path it contains.
			if (uri.contains("PersonCenter/UsefuladrApi/province/alt/json")) {
				provinceList = regionManager.provinces;
				provinceAdapter.setItems(provinceList);
				provinceAdapter.notifyDataSetChanged();
			}
			if (uri.contains("PersonCenter/UsefuladrApi/city/alt/json")) {
				// An empty city list shows "暂无" and closes the popup instead of switching the
				// grid.
				if (regionManager.cities.size() != 0) {
					cityList = regionManager.cities;
					cityAdapter = new LabelAdapter(this);
					cityAdapter.setItems(cityList);
					cityAdapter.notifyDataSetChanged();
					gridView.setAdapter(cityAdapter);
					gridView.setOnItemClickListener(new CityItemClickListener(this));
				} else {
					showToast("暂无");
					filterPopup.dismiss();
				}
			}
			if (uri.contains("PersonCenter/UsefuladrApi/area/alt/json")) {
				if (regionManager.areas.size() != 0) {
					areaList = regionManager.areas;
					areaAdapter = new TextListAdapter(this);
					areaAdapter.setList(areaList);
					areaAdapter.notifyDataSetChanged();
					gridView.setAdapter(areaAdapter);
					gridView.setOnItemClickListener(new AreaItemClickListener(this));
				} else {
					showToast("暂无");
					filterPopup.dismiss();
				}
			}
			// The list is updated only when the model's parsed status code is 200.
			if ((uri.contains("Product/ArchivesApi/ptypelist/alt/json"))
					&& (this.productRequest.productListResponse.status.code == 200)) {
				productList = this.productRequest.products;
				// An empty result shows tvEmpty and turns both pull gestures off, so the list
				// cannot be pulled again.
				if (productList.size() == 0) {
					tvEmpty.setVisibility(View.VISIBLE);
					listView.setPullRefreshEnable(false);
					listView.setPullLoadEnable(false);
				} else {
					// Example with pageNo 2: 20 items gives 20 % 10 == 0 and 20 / 10 == 2, not 1,
					// so load-more stays on; 10 items gives 1, equal to pageNo - 1, so it turns
					// off; 15 items fails the % 10 test.
					tvEmpty.setVisibility(View.GONE);
					listView.setPullRefreshEnable(true);
					// pages hold 10 items; a full list beyond the pages already asked for may have more
					if (productList.size() % 10 == 0
							&& productList.size() / 10 != pageNo - 1) {
						listView.setPullLoadEnable(true);
					} else {
						listView.setPullLoadEnable(false);
					}
					productAdapter.setItems(productList);
					productAdapter.notifyDataSetChanged();
				}
			}

			if ((uri.contains("Product/ArchivesApi/addcart/alt/json"))) {
				// On success the cart count is fetched again; the server message is shown whether
				// or not the add worked.
				if (productRequest.addCartResponse.status.code == 200) {
					cartManager.loadCartCount(getIdentity());
				}
				showToast(productRequest.addCartResponse.status.message);
			}
			if ((uri.contains("Product/ArchivesApi/getcartnum/alt/json"))) {
				// Reads the count from the "show_data" object of the raw JSON, not from a model
				// field.
				JSONObject show_data = job.getJSONObject("show_data");
				tvCartNum.setText(show_data.getString("cartnum"));
			}
		}
	}

	/**
	 * Picks one of four requests from filterMode and regionName and fetches pageNo without
	 * clearing the held products; it does nothing until productRequest exists.
	 */
	public void loadProducts() {

		if (productRequest != null) {
			// Mode 1 sends starLevel and newOrder; mode 0 sends keyword in the same slot and an
			// empty fifth argument. In both modes the region is empty while regionName is "所有地区".
			if (filterMode == 1) {
				if ("所有地区".equals(regionName)) {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), starLevel,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), new StringBuilder(String
									.valueOf(newOrder)).toString(), "", getIdentity(),
							pageNo);
				} else {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), starLevel,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), new StringBuilder(String
									.valueOf(newOrder)).toString(), regionName,
							getIdentity(), pageNo);
				}
			} else {
				if ("所有地区".equals(regionName)) {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), keyword,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), "", "", getIdentity(), pageNo);
				} else {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), keyword,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), "", regionName, getIdentity(), pageNo);
				}
			}
		}
	}

	/**
	 * Set to 0 by the sales tap and to 1 by the newest tap; it starts at 0.
	 */
	private int filterMode = 0;

	/**
	 * Same query as loadProducts, but from the first page, with the held products cleared first so
	 * the response replaces the list.
	 */
	public void reloadProducts() {
		if (productRequest != null) {

			// The page is reset and the products cleared before the query, so the response fills a
			// fresh list starting at page 1.
			pageNo = 1;
			productRequest.products.clear();
			productAdapter.notifyDataSetChanged();
			if (filterMode == 1) {
				if ("所有地区".equals(regionName)) {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), starLevel,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), new StringBuilder(String
									.valueOf(newOrder)).toString(), "", getIdentity(),
							pageNo);
				} else {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), starLevel,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), new StringBuilder(String
									.valueOf(newOrder)).toString(), regionName,
							getIdentity(), pageNo);
				}
			} else {
				if ("所有地区".equals(regionName)) {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), keyword,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), "", "", getIdentity(), pageNo);
				} else {
					productRequest.loadProductList("", getIntent()
							.getStringExtra("typeid"), keyword,
							new StringBuilder(String.valueOf(sortOrder))
									.toString(), "", regionName, getIdentity(), pageNo);
				}
			}
		}
	}

	private PopupWindow spareFilterPopup = null;
	boolean hasMore = true;
}
