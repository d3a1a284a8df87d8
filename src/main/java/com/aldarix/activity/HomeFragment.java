/*
 * Builds the home screen, a pull-to-refresh list whose headers are an advert pager with a dot row
 * and a category grid, and whose rows are seller products. onActivityCreated creates the shared
 * static HomeModel and a CartApi, registers this fragment for their replies, and asks for adverts,
 * categories and products. onResponse then routes each reply by a URL substring into the banner
 * pages, the grid items or the product list, and onRefresh asks for the same data again. While the
 * fragment is resumed, a BannerScrollThread posts page changes through BannerHandler. The helper
 * listener classes reach back into the package-private fields.
 */
package com.aldarix.activity;

import com.aldarix.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aldarix.activity.api.CartApi;
import com.aldarix.activity.api.HomeModel;
import com.aldarix.activity.food.SearchActivity;
import com.aldarix.activity.protocol.models.CartProduct;
import com.aldarix.activity.protocol.models.ProductTypeInfo;
import com.aldarix.activity.protocol.models.SellerAdvert;
import com.aldarix.adapter.CategoryGridAdapter;
import com.aldarix.adapter.ProductGridAdapter;
import com.aldarix.adapter.ViewListPagerAdapter;
import com.aldarix.app.ChildApp;
import com.aldarix.util.base.BaseFragment;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.util.AppState;
import com.calrolin.framework.util.ScreenUtil;
import com.calrolin.framework.ui.gridview.MyGridView;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 商品分类（主界面）
 */
public class HomeFragment extends BaseFragment implements OnClickListener,
		XListViewListener {
	private LinearLayout topLayout;

	private EditText searchEdit;
	private ImageView searchIcon, scanIcon;
	ImageView scanButton;
	/** 查询模块 **/
	public static HomeModel homeModel = null;
	/** 购物车相关接口类 **/
	private CartApi cartManager;

	/** 购物车的商品数量 **/
	public static TextView cartNumView;
	/** 首页广告条 **/
	private FrameLayout bannerHeader;
	// 宫格控件
	private MyGridView gridView;
	// 首页商品分类
	private ArrayList<ProductTypeInfo> productList;
	// 首页卖家商品
	ArrayList<CartProduct> sjProducts;

	private int screenWidth, screenHeight;
	private boolean loading = false;
	// 主页列表控件
	MyListView listView = null;
	// 广告图片浏览适配器
	private ViewListPagerAdapter bannerAdapter = null;
	// 广告图片控件
	ViewPager bannerPager = null;
	// 广告图片的View列表
	private ArrayList<View> bannerViews = null;
	// 广告
	private ArrayList<SellerAdvert> bannerUrls;
	// banner的导航条
	private RadioGroup radioGroup;
	// radioGroup中的RadioButton列表
	ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();
	/** 分类Adapter **/
	private CategoryGridAdapter gridAdapter;
	/**
	 * The grid adapter is given this same list when it is created, and each category reply clears
	 * and refills it in place.
	 */
	private ArrayList<ProductTypeInfo> gridItems = new ArrayList<ProductTypeInfo>();
	// 列表适配器
	private ProductGridAdapter listAdapter = null;
	// 下拉菜单对话框
	private PopupWindow popupWindow = null;
	// banner当前显示位置
	int bannerIndex = 0;
	// 是否自动滚动
	boolean autoScroll = false;
	/**
	 * Created in onActivityCreated, which runs before onResume starts BannerScrollThread, the only
	 * thing that posts to it.
	 */
	BannerHandler bannerHandler;
	// 控制pager滑动的线程
	private BannerScrollThread bannerThread;

	// 按屏幕宽度等比例计算高度
	private int getScaledHeight(int srcWidth, int srcHeight) {
		int screenWidth, scaledHeight;
		screenWidth = ScreenUtil.getScreenWidth(ChildApp.getInstance());
		// Keeps the source aspect ratio at full screen width: a 640x320 image on a 1080 px screen
		// gives 1080 * 320 / 640 = 540. The multiplication comes first, so the integer result is
		// truncated only once, and a srcWidth of 0 throws ArithmeticException.
		scaledHeight = screenWidth * srcHeight / srcWidth;
		return scaledHeight;
	}

	/**
	 * Initialized with the fragment, so it already exists when initViews sets it on the list.
	 */
	AdapterView.OnItemClickListener itemClickListener = new HomeItemClickListener(this);
	/**
	 * Set to true again when BannerHandler receives what 3.
	 */
	boolean scrollEnabled = true;

	/**
	 * Builds one banner image view per advert in homeModel.supplierAdverts, when the adverts are
	 * already loaded and the views are not built yet; otherwise the advert reply builds them.
	 */
	public void loadBannerImages() {
		// homeModel is static, so it is non-null here only if an earlier fragment instance already
		// ran onActivityCreated. On the first creation, initViews runs before onActivityCreated,
		// and this call builds nothing.
		if (bannerViews == null && homeModel != null) {
			bannerViews = new ArrayList<View>();
			bannerViews.clear();
			// bannerUrls refers to the model's own list, so initViews sizes the dot row from these
			// same adverts.
			bannerUrls = homeModel.supplierAdverts;
			for (int i = 0; i < bannerUrls.size(); i++) {
				String advertUrl = ((SellerAdvert) bannerUrls.get(i)).advertImage;
				ImageView bannerView = (ImageView) LayoutInflater.from(getActivity()).inflate(
						R.layout.banner_image_item, null);
				// The advert's image path is appended to a fixed image host, and ImageLoader fills
				// the view asynchronously using the app's shared cache options.
				ImageLoader.getInstance().displayImage("http://img.shop.example" + advertUrl,
						bannerView, ChildApp.cachedOptions);
				bannerView.setOnClickListener(new BannerImageClickListener(this));
				Log.d("RESULT", advertUrl);
				bannerViews.add(bannerView);
			}
			return;
		}
	}

	/**
	 * Clears the cached adverts and requests adverts and categories again; showLoadingDialog also
	 * requests the product list.
	 */
	@Override
	public void onRefresh() {
		showLoadingDialog();
		homeModel.supplierAdverts.clear();
		homeModel.loadSupplierAdvert();
		homeModel.loadClassify();
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_main_home, container,
				false);
		initViews(view);
		return view;
	}

	protected void initViews(View view) {
		scanButton = (ImageView) view.findViewById(R.id.scan_main);
		scanButton.setOnClickListener(this);
		topLayout = (LinearLayout) view.findViewById(R.id.topLayout);
		searchIcon = (ImageView) view.findViewById(R.id.search_icon);
		searchEdit = (EditText) view.findViewById(R.id.search);
		scanIcon = (ImageView) view.findViewById(R.id.scan_icon);
		searchEdit.setOnClickListener(this);
		searchIcon.setOnClickListener(this);
		listView = (MyListView) view.findViewById(R.id.home_list);
		// 标题广告图片控件
		bannerHeader = (FrameLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.home_banner_layout, null);
		bannerPager = (ViewPager) bannerHeader
				.findViewById(R.id.home_banner_pager);
		LayoutParams layoutParams = bannerPager.getLayoutParams();
		layoutParams.width = LayoutParams.MATCH_PARENT;
		// The pager height follows the AppState image aspect ratio, so a banner of that size fills
		// the screen width.
		layoutParams.height = getScaledHeight(AppState.imageMaxWidth,
				AppState.imageMaxHeight);
		bannerPager.setLayoutParams(layoutParams);
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		// On first creation this leaves bannerViews null. The adapter is still created so that
		// onResponse can hand it the pages later.
		loadBannerImages();
		// 新建banner适配器
		bannerAdapter = new ViewListPagerAdapter();
		bannerAdapter.setViews(bannerViews);
		bannerPager.setAdapter(bannerAdapter);
		bannerPager.setCurrentItem(0);
		// 导航按钮群
		radioGroup = (RadioGroup) bannerHeader
				.findViewById(R.id.banner_radio_group);
		// Dots are added here only when loadBannerImages found adverts; otherwise onResponse adds
		// them. Clearing radioButtons first keeps its indexes aligned with the pages.
		if (bannerUrls != null) {
			radioButtons.clear();
			// 为RadioGroup添加每一个按钮
			for (int i = 0; i < bannerUrls.size(); i++) {
				RadioButton radioButton = new RadioButton(getActivity());
				radioButton.setButtonDrawable(R.drawable.gallery_selector);
				radioButton.setPadding(10, 0, 10, 0);
				radioGroup.addView(radioButton, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				// The first dot starts checked to match setCurrentItem(0).
				if (i == 0) {
					radioButton.setChecked(true);
				}
				radioButtons.add(radioButton);
			}
		}
		// The banner is the first header, so it is list position 0 and the category grid is
		// position 1. HomeItemClickListener subtracts the header count from row positions.
		listView.addHeaderView(bannerHeader);
		listView.overScrollHeader = bannerHeader;

		gridAdapter = new CategoryGridAdapter(getActivity(), gridItems);
		LinearLayout layout = (LinearLayout) View.inflate(getActivity(), R.layout.home_product_head_layout, null);
		gridView = (MyGridView) layout.findViewById(R.id.home_category_grid);
		gridView.setAdapter(gridAdapter);
		listView.addHeaderView(layout);
		// Only pull-to-refresh is enabled, which matches the empty onLoadMore.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.startRefresh();
		// Set after it, so that first refresh only shows the header: the models are made and asked
		// in onActivityCreated.
		listView.setXListViewListener(this);
		// 加载首页商品
		listAdapter = new ProductGridAdapter(getActivity());
		// 加载商品数据
		listAdapter.setList(sjProducts);
		// On first creation, sjProducts is still null when it is passed to the adapter; the
		// product reply sets the list again and notifies the adapter.
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}

	/**
	 * This is the shared reply callback for HomeModel and CartApi. Each reply first stops the
	 * refresh, load-more and loading indicators, then non-200 replies are dropped. The branches
	 * are separate ifs, so a URL matching several patterns runs each of them. An exception in any
	 * branch is printed, and the branches after it are skipped.
	 */
	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
		listView.stopRefresh();
		listView.stopLoadMore();
		dismissLoading();
		if (status.getCode() == 200) {
			try {
				// This is for Banner
				if (url.contains("Supplier/SuppladvApi/index/alt/json")) {
					// Pages are built only once. Each page gets its dot in the same pass, so
					// bannerViews, radioButtons and the adapter share indexes, which
					// BannerScrollThread and BannerPageChangeListener rely on.
					if (bannerViews == null) {
						bannerViews = new ArrayList<View>();
						bannerViews.clear();
						bannerUrls = homeModel.supplierAdverts;
						radioButtons.clear();
						for (int i = 0; i < bannerUrls.size(); i++) {
							String advertUrl = ((SellerAdvert) bannerUrls.get(i)).advertImage;
							ImageView bannerView = (ImageView) LayoutInflater.from(
									getActivity()).inflate(
									R.layout.banner_image_item, null);
							ImageLoader.getInstance().displayImage("http://img.shop.example" + advertUrl,
									bannerView, ChildApp.cachedOptions);
							bannerView
									.setOnClickListener(new BannerClickListener(this));
							Log.d("RESULT", advertUrl);
							bannerViews.add(bannerView);

							RadioButton radioButton = new RadioButton(
									getActivity());
							radioButton
									.setButtonDrawable(R.drawable.gallery_selector);
							radioButton.setPadding(10, 0, 10, 0);
							radioGroup.addView(radioButton,
									LayoutParams.WRAP_CONTENT,
									LayoutParams.WRAP_CONTENT);
							if (i == 0) {
								radioButton.setChecked(true);
							}
							radioButtons.add(radioButton);
						}
						// The adapter is handed a new list, so notifyDataSetChanged is needed
						// before the pager creates the pages.
						bannerAdapter.setViews(bannerViews);
						bannerAdapter.notifyDataSetChanged();
					}
				}
				// This is for Product
				if (url.contains("Product/ClassifyApi/index/alt/json")) {
					// Each category is copied into a new ProductTypeInfo holding only identity,
					// mobile logo and name, and added to gridItems, the list the adapter already
					// holds.
					productList = homeModel.classifyList;
					gridItems.clear();
					for (int i = 0; i < productList.size(); i++) {
						ProductTypeInfo productCat = new ProductTypeInfo();
						productCat.identity = productList.get(i).identity;
						productCat.ptypeLogoMobile = productList.get(i).ptypeLogoMobile;
						productCat.ptypeName = productList.get(i).ptypeName;
						gridItems.add(productCat);
					}
					gridAdapter.setList(gridItems);
					gridAdapter.notifyDataSetChanged();
				}
				if (url.contains("Product/ArchivesApi/sjplist/alt/json")) {
					// HomeItemClickListener reads this same sjProducts list by row index, so the
					// adapter and the click handling see the same order.
					sjProducts = homeModel.sjProducts;
					listAdapter.setList(sjProducts);
					listAdapter.notifyDataSetChanged();
					System.out.println(response.toString());
				}

				// After a successful add-to-cart, this shows the server's message and asks
				// cartManager, whose listener is this fragment, for the cart count.
				if (url.contains("Product/ArchivesApi/addcart/alt/json")) {
					// Besides the HTTP 200 checked above, the status code parsed into the model
					// must also be 200.
					if (homeModel.generalResponse.status.code == 200) {
						showToast(response.getString("message"));
						cartManager.loadCartCount(getSession());
					}
				}
				if (url.contains("Product/ArchivesApi/getcartnum/alt/json")) {
					if (cartManager.cartOpResult.status.code == 200) {
						// Reads show_data.cartnum from the raw JSON into the static cartNumView. A
						// missing key throws JSONException, which the catch below prints.
						JSONObject jObj = response.getJSONObject("show_data");
						cartNumView.setText(jObj.getString("cartnum"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each call replaces the static homeModel with a new model bound to the current activity.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		homeModel = new HomeModel(getActivity());
		homeModel.loadSupplierAdvert();
		homeModel.loadClassify();
		homeModel.addResponseListener(this);
		// Shows the loading dialog and, since homeModel now exists, also requests the product
		// list.
		showLoadingDialog();
		cartManager = new CartApi(getActivity());
		cartManager.addResponseListener(this);
		// 实例化Handler
		bannerHandler = new BannerHandler(this);
		// 取得屏幕Size
		WindowManager windowManager = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
	}

	// 开始自动轮播广告
	@Override
	public void onResume() {
		// Each call starts a new scroll thread. The thread ends only when autoScroll becomes false
		// in onPause().
		super.onResume();
		// autoScroll is set before the thread starts, so the loop's first check passes.
		autoScroll = true;
		bannerThread = new BannerScrollThread(this);
		bannerThread.start();
	}

	// 停止自动轮播广告
	@Override
	public void onPause() {
		// Clearing autoScroll stops the loop at its next check. The interrupt wakes the thread
		// from its sleep, after which it still posts one last page message before exiting.
		autoScroll = false;
		try {
			// interrupt
			bannerThread.interrupt();
		} catch (Exception ex) {

		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The search field and its icon both open SearchActivity, and the scan button opens
		// ScanningActivity; other ids are ignored.
		switch (v.getId()) {
		// 搜索按钮
		case R.id.search_icon:
			openActivity(SearchActivity.class);
			break;
		// 搜索框
		case R.id.search:
			openActivity(SearchActivity.class);
			break;
		// 扫描按钮
		case R.id.scan_main:
			openActivity(ScanningActivity.class);
			break;
		default:
			break;
		}
	}

	/**
	 * Every loading dialog also requests the seller products once homeModel exists, so
	 * onActivityCreated and onRefresh both reload products through this call.
	 */
	public void showLoadingDialog() {
		this.showLoading("努力加载中...");
		if (homeModel != null) {
			homeModel.loadSjProducts(getSession());
		}
	}
}
