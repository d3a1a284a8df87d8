/*
 * Serves a product home screen: a banner pager and a category grid sit as header views above a
 * product list, all filled from the static HomeModel. onResponse tells the model's responses apart
 * by URI and updates the banners, the categories, the products or the cart count. When
 * getIdentity() is non-empty, a floating cart button is added as a window overlay on the first
 * resume, hidden in onPause, shown again in onResume and removed in onDestroy. A second back press
 * within two seconds closes the screen.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.HomeModel;
import com.aldarix.activity.protocol.models.ProductTypeInfo;
import com.aldarix.activity.protocol.models.SellerAdvert;
import com.aldarix.adapter.CategoryGridAdapter;
import com.aldarix.adapter.ProductGridAdapter;
import com.aldarix.adapter.ViewListPagerAdapter;
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.util.AppState;
import com.calrolin.framework.util.ScreenUtil;
import com.calrolin.framework.ui.gridview.MyGridView;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;
import com.calrolin.framework.ui.viewpagerindicator.ViewPagerIndicator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

public class FoodBuyActivity extends BaseActivity implements View.OnClickListener,
		XListViewListener {
	/**
	 * Null until showFloatingButton inflates the overlay; the product response sets its text only
	 * for a non-empty identity.
	 */
	public static TextView tvCartCount;

	private FrameLayout headerLayout;
	/**
	 * Static and replaced in each initViews; loadProducts and reloadProducts skip their work while
	 * it is null.
	 */
	public static HomeModel homeController = null;
	public static MyListView listView = null;
	private MyGridView gridView;
	private CategoryGridAdapter categoryAdapter;
	/** 顶部搜索 */
	private ImageView ivSearch;
	private EditText etSearch;
	int screenWidth;
	private int screenHeight;
	int offsetX;
	int offsetY;
	FoodBuyScrollHandler scrollHandler;
	/**
	 * Time of the last back press that showed the exit toast; zero at first, so the first press
	 * always shows the toast.
	 */
	private long lastBackPressTime;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
			openActivity(SearchActivity.class);
			break;
		case R.id.et_search:
			openActivity(SearchActivity.class);
			break;
		default:

			break;
		}
	}

	private ArrayList bannerList;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_root);
		initViews();

		WindowManager mWm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenWidth = mWm.getDefaultDisplay().getWidth();
		screenHeight = mWm.getDefaultDisplay().getHeight();
		scrollHandler = new FoodBuyScrollHandler(this);

	}

	/**
	 * Scales a designed size to the screen width while keeping its aspect ratio: a 1080 px screen
	 * with a 640×320 design gives 1080 * 320 / 640 = 540. Multiplying before dividing keeps
	 * integer precision.
	 */
	private int scaledHeight(int widthdesigned, int heightdesigned) {
		int heightitem = ScreenUtil
				.getScreenWidth(ChildApp.getInstance());// 获得屏幕宽度(像素)
		heightitem = (heightitem * heightdesigned) / widthdesigned; // 根据比例获得适配图片高度(像素)
		return heightitem;
	}

	@Override
	public void onDestroy() {
		// Runs before super.onDestroy, so the indicator and the overlay are released while the
		// activity's views still exist.
		pageIndicator.destroy();
		// The float view added on the first logged-in resume leaves with the screen.
		if (floatView != null)
			windowManager.removeView(floatView);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A press more than 2000 ms after the last one records the time and shows the toast; a
			// press within 2000 ms finishes. Returning true keeps the default back action from
			// also running.
			if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
				lastBackPressTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// Hides the overlay only for a non-empty identity, the same condition under which onResume
		// creates or shows it.
		if (!getIdentity().equals(""))
			floatView.setVisibility(View.GONE);
		super.onPause();
	}

	@Override
	public void onResume() {
		// loadProducts fetches only when no products are held, so a return to this screen keeps
		// the current list.
		loadProducts();
		pageIndicator.resume();
		// The float view is added once and shown again on later resumes; onPause hides it.
		if (!getIdentity().equals("") && floatView == null)
			showFloatingButton();
		else if (!getIdentity().equals(""))
			floatView.setVisibility(View.VISIBLE);
		super.onResume();
	}

	ArrayList productList;

	protected void initViews() {
		homeController = new HomeModel(this);
		// Banner and category requests go out first; their results reach onResponse by URI once
		// the listener is registered.
		homeController.loadSupplierAdvert();
		homeController.loadClassify();
		homeController.addResponseListener(this);

		// homeController was just assigned, so this makes the first product request.
		reloadProducts();
		headerLayout = (FrameLayout) LayoutInflater.from(this).inflate(
				R.layout.activity_product_sj_top, null);
		bannerPager = (ViewPager) headerLayout.findViewById(R.id.home_banner);
		ivSearch = (ImageView) findViewById(R.id.iv_search);
		etSearch = (EditText) findViewById(R.id.et_search);
		ivSearch.setOnClickListener(this);
		etSearch.setOnClickListener(this);
		/* 顶部广告 */
		ViewGroup.LayoutParams bannerParams = bannerPager.getLayoutParams();
		bannerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// Banner height follows the screen width through scaledHeight, using the AppState design
		// sizes.
		bannerParams.height = scaledHeight(AppState.bannerWidth, AppState.bannerHeight);
		bannerPager.setLayoutParams(bannerParams);
		bannerAdapter = new ViewListPagerAdapter();
		bannerAdapter.setViews(bannerViews);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setCurrentItem(0);

		pageIndicator = (ViewPagerIndicator) headerLayout
				.findViewById(R.id.viewpager_indicator);
		pageIndicator.setViewPager(bannerPager);
		pageIndicator.setLayoutParams(pageIndicator.getLayoutParams());
		pageIndicator.init();
		pageIndicator.setCurrentItem(0);
		listView = (MyListView) findViewById(R.id.xListViewProductSj);
		listView.setOnItemClickListener(itemClickListener);
		// The banner header is added before the category grid, so the banners appear above the
		// categories.
		listView.addHeaderView(headerLayout);
		listView.overScrollHeader = headerLayout;
		categoryAdapter = new CategoryGridAdapter(this, classList);

		LinearLayout topLayout = (LinearLayout) View.inflate(this,
				R.layout.layout_supplier_category, null);
		gridView = (MyGridView) topLayout
				.findViewById(R.id.home_gridview_category);
		gridView.setAdapter(categoryAdapter);
		listView.addHeaderView(topLayout);
		// Only pull-to-refresh is on; onLoadMore would fetch again only when the product list is
		// empty.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.updateRefreshTime();

		productAdapter = new ProductGridAdapter(this);
		listView.setAdapter(productAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	private ProductGridAdapter productAdapter = null;
	private ArrayList bannerViews = null;
	private ViewListPagerAdapter bannerAdapter = null;
	private ViewPager bannerPager = null;
	private ViewPagerIndicator pageIndicator = null;
	private ArrayList classList = new ArrayList();
	AdapterView.OnItemClickListener itemClickListener = new FoodBuyItemClickListener(
			this);
	private PopupWindow popupWindow = null;

	@Override
	public void onRefresh() {
		reloadProducts();

	}

	@Override
	public void onLoadMore() {
		loadProducts();
	}

	@Override
	public void onResponse(String uri, JSONObject job, AjaxStatus rsp) {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Only responses with HTTP code 200 are handled; any exception while handling them is
		// logged and swallowed, so a bad payload does not crash the screen.
		if (rsp.getCode() == 200) {
			try {
				if (uri.contains("Supplier/SuppladvApi/index/alt/json")) {
					// Banners are built only for the first advert response; later ones are ignored
					// while bannerViews is set.
					if (null == bannerViews) {

						bannerViews = new ArrayList();
						bannerViews.clear();
						bannerList = homeController.supplierAdverts;
						for (int i = 0; i < bannerList.size(); i++) {
							String url = ((SellerAdvert) bannerList.get(i)).advertImage;
							ImageView imageView = (ImageView) LayoutInflater
									.from(FoodBuyActivity.this).inflate(
											R.layout.scrolling_item_view, null);
							// Each advert image path is appended to a fixed image host.
							ImageLoader.getInstance().displayImage(
									"http://img.foodshop.example" + url, imageView,
									ChildApp.circleOptions);
							imageView.setOnClickListener(new FoodBuyNoopClickListener(this));

							Log.d("RESULT", url);
							bannerViews.add(imageView);
						}
						bannerAdapter.setViews(bannerViews);
						bannerAdapter.notifyDataSetChanged();
					}
				}
				// Copies the identity, logo and name of each entry into classList; the list is not
				// cleared here, so each response adds its entries after those already held.
				if (uri.contains("Product/ClassifyApi/index/alt/json")) {
					ArrayList classify = homeController.classifyList;
					for (int i = 0; i < classify.size(); i++) {
						ProductTypeInfo ti = new ProductTypeInfo();
						ti.identity = ((ProductTypeInfo) classify.get(i)).identity;
						ti.ptypeLogoMobile = ((ProductTypeInfo) classify
								.get(i)).ptypeLogoMobile;
						ti.ptypeName = ((ProductTypeInfo) classify.get(i)).ptypeName;
						classList.add(ti);
					}
					categoryAdapter.setList(classList);
					categoryAdapter.notifyDataSetChanged();
				}
				if (uri.contains("Product/ArchivesApi/sjplist/alt/json")) {
					listView.updateRefreshTime();
					productAdapter.setList(homeController.sjProducts);
					productAdapter.notifyDataSetChanged();
					// The cart count is read only for a non-empty identity, which is when the
					// overlay holding tvCartCount exists.
					if (!"".equals(getIdentity())) {
						JSONObject show_data = job.getJSONObject("show_data");
						tvCartCount.setText(show_data.getString("cartnum"));
					}
				}
				if (uri.contains("Product/ArchivesApi/addcart/alt/json")) {
					if (homeController.generalResponse.status.code == 200) {
						showToast("添加成功");
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void loadProducts() {
		if (homeController != null) {
			// Keeps a reference to the model's list and requests products only when that list is
			// empty; reloadProducts always requests.
			productList = homeController.sjProducts;
			if (homeController.sjProducts.isEmpty()) {
				homeController.loadSjProducts(getIdentity());
			}
		}
	}

	public void reloadProducts() {
		if (homeController != null) {
			homeController.loadSjProducts(getIdentity());
		}
	}

	@SuppressLint("InflateParams")
	private void showFloatingButton() {
		// The overlay is a system alert window placed from the top-left corner, starting at x =
		// screenWidth on the right edge and y = half the screen height. Its params are kept in
		// floatParams.
		LayoutParams layoutParams = floatParams = new LayoutParams();
		windowManager = getWindowManager();

		layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		// Not focusable and not touch-modal, so key input and touches outside the button go to the
		// windows beneath it.
		layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE |

		LayoutParams.FLAG_NOT_TOUCH_MODAL;

		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = screenWidth;
		layoutParams.y = screenHeight / 2;
		layoutParams.width = LayoutParams.WRAP_CONTENT;
		layoutParams.height = LayoutParams.WRAP_CONTENT;

		// Inflated with the application context because it lives in its own window rather than in
		// this activity's layout.
		floatView = (RelativeLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.float_cart_layout, null);
		windowManager.addView(floatView, layoutParams);
		tvCartCount = (TextView) floatView.findViewById(R.id.cart_count);
		floatIcon = (ImageView) floatView.findViewById(R.id.cart_icon);
		floatIcon.setOnTouchListener(new FoodBuyTouchListener(this));
		floatIcon.setOnClickListener(new FoodBuyCartClickListener(this));
	}

	RelativeLayout floatView;
	ImageView floatIcon;
	WindowManager windowManager;
	WindowManager.LayoutParams floatParams;

}
