/*
 * Drives a product search screen where the user types a keyword or picks one from stored history,
 * then browses results in a pull-to-refresh list. The list can be filtered by star level and
 * region and sorted by price or sales. Tab clicks in onClick set the filter fields (priceOrder,
 * salesOrder, searchMode, the static filterIndex, selectedArea) and call onRefresh, which resets
 * page to 1 and goes through reloadList. Pull-to-load-more increments page and goes through
 * loadPage. Every request reports back to onResponse, which uses the URL path to fill the product
 * list, the province/city/area popup grid or the cart count. History is one comma-joined string in
 * SharedPreferences, written by saveHistory and read by loadHistory.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.aldarix.adapter.StringListAdapter;
import com.aldarix.adapter.TextListAdapter;
import com.aldarix.adapter.ProvinceListAdapter;
import com.aldarix.activity.protocol.models.AreaInfo;
import com.aldarix.activity.protocol.models.CityInfo;
import com.aldarix.activity.protocol.models.ProductListItem;
import com.aldarix.activity.protocol.models.ProvinceInfo;
import com.androidquery.callback.AjaxStatus;
import com.calrolin.framework.ui.gridview.MyGridView;
import com.calrolin.framework.ui.listener.XListViewListener;
import com.calrolin.framework.ui.listview.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as click listener for every tab, button and the search field, and as the pull
 * listener of resultList, so onClick, onRefresh and onLoadMore are where user actions enter.
 */
public class SearchActivity extends BaseActivity implements XListViewListener{

	ListView historyListView;
	EditText searchEdit;
	private TextView clearHistoryButton;
	ImageView backButton;
	private ImageView searchButton;
	TextView clearText;
	//商品列表
	MyListView resultList;
	//条件筛选标题
	TextView tabStar,tabPrice,tabSales,tabArea,areaLabel;
	//条件筛选下拉
	PopupWindow popup;
	//弹框
	private MyGridView popupGrid;
	//图标
	ImageView starArrow,priceArrow,areaArrow,salesArrow;
	LinearLayout resultLayout,historyLayout;
	private ProductAdapter productAdapter;
	ProductListModel productModel;
	private CartApi cartApi;
	RegionModel regionModel;
	private StringListAdapter historyAdapter;
	ArrayList<String> historyList = new ArrayList<String>();
	private ProvinceListAdapter provinceAdapter;
	private LabelAdapter cityAdapter;
	private TextListAdapter areaAdapter;
	ArrayList<ProvinceInfo> provinceList;
	ArrayList<CityInfo> cityList;
	ArrayList<AreaInfo> areaList;
	private TextView emptyView;
	private LinearLayout tabStarLayout,tabPriceLayout,tabSalesLayout,tabAreaLayout;
	private RelativeLayout searchBar;
	/**
	 * Static, so it refers to the view set by whichever instance ran initViews last; onResponse
	 * writes the cart count into it.
	 */
	public static TextView cartCountView;
	int loadedCount=0;
	int lastPosition=0;
	int screenWidth;
	private List filterItems = new ArrayList();
	ArrayList<ProductListItem> productList = new ArrayList<ProductListItem>();
	/**
	 * Empty means no star filter; otherwise a digit from "1" to "5" derived from filterIndex in
	 * onRefresh and onLoadMore.
	 */
	String starLevel="";
	/**
	 * Flips between 1 and 2 on each price tab tap and is sent as a string with every list request;
	 * 1 shows the up arrow.
	 */
	private int priceOrder = 1;
	/**
	 * Flips between 1 and 2 on each sales tab tap; only sent when searchMode is 1.
	 */
	private int salesOrder = 1;
	String categoryId = "";
	private Intent intent=null;
	String keyword = null;
	/**
	 * 1-based page number: reset to 1 by onClick and onRefresh, incremented by onLoadMore, and
	 * compared in onResponse to decide whether another page can be pulled.
	 */
	public int page = 1;
	
	/**
	 * The all-regions label; while it holds this value requests send an empty area, otherwise the
	 * label text itself is sent as the area.
	 */
	String selectedArea="所有地区";
	
	private final int modeFirst = 1;
	private final int modeSecond = 2;
	private PopupWindow filterPopup = null;
	WindowManager windowManager;
	WindowManager.LayoutParams scrollParams;
	RelativeLayout floatView;
	boolean scrollStopped;
	private int screenHeight;
	// 搜索条件模式
	private int searchMode = 0;
	SearchScrollHandler scrollHandler;
	
	/**
	 * Static star-filter position shared by all instances: 5 is the last entry of the star list
	 * and means no filter, any other value i means star level i+1. onDestroy and a non-empty
	 * keyword search put it back to 5.
	 */
	public static int filterIndex = 5;
	Handler handler = new SearchHistoryHandler(this);
	boolean isSearching = true;
	SharedPreferences prefs;
	

	/**
	 * Builds a fresh grid of the six star choices each time; SearchStarFilterClickListener gets
	 * the same list and adapter so it can act on the chosen entry. The popup goes into the shared
	 * popup field that showAreaPopup checks.
	 */
	@SuppressLint("InflateParams") 
	private void showStarPopup(){
			View view = LayoutInflater.from(this).inflate(R.layout.product_filter_view, null);
			MyGridView starGrid = (MyGridView) view.findViewById(R.id.star_grid);
		// Positions 0 to 4 are one to five stars and position 5 is the no-filter entry, matching
		// filterIndex 5 in onRefresh.
		ArrayList dataSource = new ArrayList();
		dataSource.add("一星");
		dataSource.add("二星");
		dataSource.add("三星");
		dataSource.add("四星");
		dataSource.add("五星");
		dataSource.add("全部");
		
		SearchResultAdapter starAdapter = new SearchResultAdapter(this);
		starGrid.setOnItemClickListener(new SearchStarFilterClickListener(this, dataSource, starAdapter ));
		starAdapter.setItems(dataSource);
		starGrid.setAdapter(starAdapter );
		
		popup = new PopupWindow(view,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// A background drawable is needed for setOutsideTouchable to dismiss the popup on an
		// outside tap on older Android versions.
		popup.setBackgroundDrawable(new BitmapDrawable());
		popup.setOutsideTouchable(true);
		popup.setAnimationStyle(android.R.style.Animation_Dialog);
		popup.update();
		popup.setTouchable(true);
		popup.setFocusable(true);
		popup.setContentView(view);
		// Shown below the star tab; showAreaPopup anchors to the same tab.
		popup.showAsDropDown(tabStar);
	}

	
	/**
	 * Opens the region picker and starts the province request. The grid starts on a
	 * ProvinceListAdapter that onResponse fills, then onResponse swaps in city and area adapters
	 * as those responses arrive.
	 */
	@SuppressLint("InflateParams") private void showAreaPopup() {
		// Returns while any popup, star or area, is open, so a second tap does not open another
		// one.
		if(popup != null && popup.isShowing())return; 
		
			View view = LayoutInflater.from(this).inflate(R.layout.product_filter_view3, null);
			// A new RegionModel per opening; onResponse reads its provinces, cities and areas
			// lists, so it must be the instance that issued the requests.
			regionModel = new RegionModel(this);
			regionModel.fetchProvinces();
			regionModel.addResponseListener(this);
			popupGrid = (MyGridView)view.findViewById(R.id.address_grid);
			areaLabel = (TextView) view.findViewById(R.id.select_area_text);
			provinceAdapter = new ProvinceListAdapter(this, true);
			popupGrid.setAdapter(provinceAdapter);
			// Shows the current choice, e.g. the all-regions label before any pick.
			areaLabel.setText(selectedArea);
			
			popupGrid.setOnItemClickListener(new SearchProvinceClickListener(this));
			
			popup = new PopupWindow(view,LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			popup.setBackgroundDrawable(new BitmapDrawable());
			popup.setOutsideTouchable(true);
			popup.setAnimationStyle(android.R.style.Animation_Dialog);
			popup.update();
			popup.setTouchable(true);
			popup.setFocusable(true);
			popup.setContentView(view);
			popup.showAsDropDown(tabStar);
	}
	
	/**
	 * Pull-to-refresh callback, also called directly by the price and sales tabs. It re-reads the
	 * star filter and the typed text before reloadList, so a refresh uses the field's current text
	 * even if no search was pressed.
	 */
	@Override
	public void onRefresh() {
		page = 1;
		// Example: filterIndex 2 gives starLevel "3"; 5 gives "" (no filter).
		if(filterIndex == 5){
			starLevel = "";
		}else{
			starLevel = (filterIndex + 1) + "";
		}
		keyword = searchEdit.getText().toString();
		reloadList();
	}
	
	/**
	 * Advances page and fetches it through loadPage, which, unlike reloadList, does not clear the
	 * current products first.
	 */
	@Override
	public void onLoadMore() {
		page++;
		if(filterIndex == 5){
			starLevel = "";
		}else{
			starLevel = (filterIndex + 1) + "";
		}
		keyword = searchEdit.getText().toString();
		loadPage();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search2);
		// Holds the history string under "shareStr" and the last searched keyword under "keywork";
		// it must be set before initViews, because initViews calls loadHistory.
		prefs =	getSharedPreferences("searchShare", Context.MODE_PRIVATE);
		
		// initViews runs before productModel and productAdapter exist, so the null check in
		// reloadList ignores any refresh it triggers.
		initViews();
		
		//购物车接口
		cartApi = new CartApi(this);
		cartApi.addResponseListener(this);
		
		//初始化处理函数
		scrollHandler = new SearchScrollHandler(this);
		//获取分辨率
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		productModel = new ProductListModel(this);
		productModel.addResponseListener(this);
		
		productAdapter = new ProductAdapter(this, productModel);
		
		// Set again here because initViews attached the adapter while productAdapter was still
		// null.
		resultList.setAdapter(productAdapter);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// filterIndex is static, so it is reset here to keep the next search screen from starting
		// with this one's star filter.
		filterIndex = 5;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Finds the views, wires click, item and text listeners, loads stored history and starts a
	 * refresh.
	 */
	@SuppressLint("InflateParams") 
	protected void initViews() {
		historyListView = (ListView)this.findViewById(R.id.history_listview);
		backButton = (ImageView)this.findViewById(R.id.back_button);
		clearText = (TextView)this.findViewById(R.id.clear_keyword_button);
		resultLayout = (LinearLayout) this.findViewById(R.id.product_result_layout);
		historyLayout = (LinearLayout)this.findViewById(R.id.history_layout);
		emptyView = (TextView) findViewById(R.id.empty_search_result_view);
		searchBar = (RelativeLayout) this.findViewById(R.id.search_bar_layout);
		cartCountView = (TextView) findViewById(R.id.cart_count_text);
		
		LinearLayout footer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.empty_listview_head,null);
		clearHistoryButton = (TextView) footer.findViewById(R.id.empty_history_textview);
		
		// The footer is added before loadHistory gives the list an adapter, which older Android
		// versions require for footers.
		historyListView.addFooterView(footer);
		
		resultList = (MyListView) this.findViewById(R.id.product_result_listview);
		resultList.setAdapter(productAdapter);
		tabStar = (TextView)this.findViewById(R.id.tab_star_textview);
		tabPrice = (TextView)this.findViewById(R.id.tab_price_textview);
		tabSales = (TextView)this.findViewById(R.id.tab_sales_textview);
		tabArea = (TextView)this.findViewById(R.id.tab_area_textview);
		
		tabStarLayout = (LinearLayout) this.findViewById(R.id.filer_tab_star);
		tabPriceLayout = (LinearLayout)this.findViewById(R.id.filer_tab_price);
		tabSalesLayout = (LinearLayout)this.findViewById(R.id.filer_tab_sales);
		tabAreaLayout = (LinearLayout)this.findViewById(R.id.filer_tab_area);
		
		starArrow = (ImageView)this.findViewById(R.id.star_arrow);
		priceArrow = (ImageView)this.findViewById(R.id.price_arrow);
		salesArrow = (ImageView)this.findViewById(R.id.sales_arrow);
		areaArrow = (ImageView)this.findViewById(R.id.area_arrow);
		
		tabAreaLayout.setOnClickListener(this);
		tabSalesLayout.setOnClickListener(this);
		tabPriceLayout.setOnClickListener(this);
		tabStarLayout.setOnClickListener(this);
		
		tabStar.setOnClickListener(this);
		tabPrice.setOnClickListener(this);
		tabSales.setOnClickListener(this);
		tabArea.setOnClickListener(this);
		
		resultList.setOnItemClickListener(new SearchItemClickListener(this));		
		historyListView.setOnItemClickListener(new SearchKeywordClickListener(this));
		
		searchEdit = (EditText)this.findViewById(R.id.search_edit);
		searchButton = (ImageView)this.findViewById(R.id.search_ok_button);
		searchEdit.clearFocus();
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		loadHistory();
		searchButton.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		clearText.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearHistoryButton.setOnClickListener(this);
		
		// Load-more starts disabled; onResponse enables it only when the last response looks like
		// a full page.
		resultList.setPullLoadEnable(false);
		resultList.setPullRefreshEnable(true);
		resultList.setXListViewListener(this);
		resultList.startRefresh();
	}
	
	
	/**
	 * Splits the stored comma-joined history and keeps at most 10 entries, since the loop stops
	 * after index 9. An empty stored string leaves the list and adapter unchanged, so a list
	 * already shown is not cleared here.
	 */
	public void loadHistory() {
		 String str = prefs.getString("shareStr", "");
		 
		 if(!"".equals(str)){
			 
			 historyList.clear();
            String[] strs = str.split(",");    
            for(int i=0;i<strs.length;i++){
            	historyList.add(strs[i]);
            	if(i==9)break;
            }
            
            // The adapter is created once, and again after the history is cleared. Later calls
            // refill the same list object.
            if(historyAdapter==null){
            	historyAdapter = new StringListAdapter(this);
                historyAdapter.setItems(historyList);
                historyListView.setAdapter(historyAdapter);
            }
            historyAdapter.notifyDataSetChanged();
		 }
	}
	
	/**
	 * Clears the shown products and requests the current page. searchMode 1 uses the keyword saved
	 * under "keywork" by the last search button press, the intent's typeid and salesOrder. Mode 0
	 * uses the field's keyword, no category and no sales order. Any other mode clears the list
	 * without a request.
	 */
	public void reloadList(){
		if(productModel==null)return;
		
		productModel.products.clear();
		productAdapter.notifyDataSetChanged();
		if(searchMode==1){
			// The all-regions label is sent as an empty area; any other label is sent as is.
			if("所有地区".equals(selectedArea)){
				productModel.loadProductList(prefs.getString("keywork", ""), getIntent().getStringExtra("typeid"), starLevel, salesOrder+"", priceOrder+"", "", getIdentity(), page);
			}else{
				productModel.loadProductList(prefs.getString("keywork", ""), getIntent().getStringExtra("typeid"), starLevel, salesOrder+"", priceOrder+"", selectedArea, getIdentity(), page);
			}
		}else if(searchMode == 0){
			if("所有地区".equals(selectedArea)){
				productModel.loadProductList(keyword, "", starLevel, "", priceOrder+"", "", getIdentity(), page);
			}else{
				 productModel.loadProductList(keyword, "", starLevel, "", priceOrder+"", selectedArea, getIdentity(), page);
			}
		}
			
	}
	
	
	/**
	 * 按当前筛选条件加载第 page 页
	 */
	public void loadPage(){
		
			// Uses the same request choices as reloadList but keeps existing products, and mode 1
			// takes the keyword from the field rather than from preferences.
			if(productModel!=null){
				
				if(searchMode==1){
					if("所有地区".equals(selectedArea)){
						productModel.loadProductList(keyword, getIntent().getStringExtra("typeid"), starLevel, salesOrder+"", priceOrder+"", "", getIdentity(), page);
					}else{
						productModel.loadProductList(keyword, getIntent().getStringExtra("typeid"), starLevel, salesOrder+"", priceOrder+"", selectedArea, getIdentity(), page);
					}
					
				}else if(searchMode == 0){
					if("所有地区".equals(selectedArea)){
						productModel.loadProductList(keyword, "", starLevel, "", priceOrder+"", "", getIdentity(), page);
					}else{
						productModel.loadProductList(keyword, "", starLevel, "", priceOrder+"", selectedArea, getIdentity(), page);
					}
				}
		}
	}
	
	/**
	 * Puts the new keyword first and appends up to 8 older entries, so at most 9 are stored. An
	 * empty store just gets the keyword. A stored entry is skipped when the new keyword ends with
	 * it, which also drops an exact repeat.
	 */
	public void saveHistory(String keyWord){
		
		if(TextUtils.isEmpty(keyWord)){
			return;
		}
		
		StringBuffer buffer = new StringBuffer();
		String str = prefs.getString("shareStr", "");
		
        if("".equals(str)){
        	buffer.append(keyWord);
        }else{
        	String[] strs = str.split(",");    
        	
        	int count = 0;
        	buffer.append(keyWord);
        	for(int i=0;i<strs.length;i++){
            	// Example: keyword "apple" with stored "pineapple,apple,pear" keeps "pineapple"
            	// ("apple" does not end with it) and drops "apple", giving "apple,pineapple,pear".
            	if(!keyWord.endsWith(strs[i])){
            		if(count<8){
            			buffer.append(",").append(strs[i]);
            			count++;
            		}else{
            			break;
            		}
            	}
     		}
        }
        // commit writes synchronously, so a loadHistory right after sees the new string.
        prefs.edit().putString("shareStr", buffer.toString()).commit();
	}
	
	
	
	/**
	 * Every click re-reads the keyword and resets page to 1 before dispatching on view id. Each
	 * tab case recolours all four tabs and arrows so only the chosen one looks selected.
	 */
	@Override
	public void onClick(View v) {
		keyword = searchEdit.getText().toString();
		int id = v.getId();
		
		page = 1;
		switch (id) {
		case R.id.clear_keyword_button:
			clearText.setVisibility(View.GONE);
			backButton.setVisibility(View.VISIBLE);
			
			searchEdit.setText("");
			break;
			
			
		case R.id.back_button:
			finish();
			break;
		
		case R.id.search_ok_button:
			showLoading("");
			
			// Replaces productModel, so later refreshes and onResponse read this instance; the
			// first request carries no star, sales, price or area filter.
			productModel = new ProductListModel(this);
			
			tabPrice.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabStar.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabSales.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabArea.setTextColor(getResources().getColor(R.color.selector_text_color));
			
			priceArrow.setImageResource(R.drawable.price_arrow_archive);
			starArrow.setImageResource(R.drawable.star_arrow_archive);
			salesArrow.setImageResource(R.drawable.price_arrow_archive);
			areaArrow.setImageResource(R.drawable.star_arrow_archive);
			
			productModel.loadProductList(keyword,"","","","","",getIdentity(),page);
			productModel.addResponseListener(this);
			
			resultLayout.setVisibility(View.VISIBLE);
			backButton.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.VISIBLE);
			historyLayout.setVisibility(View.GONE);
			clearText.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			
			// Only a non-empty keyword is saved, both under "keywork" for the sales-mode reload
			// and into history; the star filter also goes back to none.
			if(!TextUtils.isEmpty(keyword)){
				prefs.edit().putString("keywork", keyword).commit();
				
				saveHistory(keyword);
				hideKeyboard(v);
				filterIndex = 5;
			}
			break;
			
		case R.id.search_edit:
			 handler.sendEmptyMessage(1);
			emptyView.setVisibility(View.GONE);
			// A tap in the search field reloads the history list.
			loadHistory();
			break;
			
		case R.id.tab_star_textview:
			
			tabStar.setTextColor(getResources().getColor(R.color.selector_text_color2));
			tabPrice.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabSales.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabArea.setTextColor(getResources().getColor(R.color.selector_text_color));
			
			starArrow.setImageResource(R.drawable.star_arrow_archive_selected);
			priceArrow.setImageResource(R.drawable.price_arrow_archive);
			salesArrow.setImageResource(R.drawable.price_arrow_archive);
			areaArrow.setImageResource(R.drawable.star_arrow_archive);
			showStarPopup();
			//显示星级筛选
			break;
		case R.id.tab_price_textview:
			// Each tap flips the sort; e.g. starting at 1, the first tap sends 2 and shows the
			// down arrow.
			if(priceOrder == 1){
				priceOrder = 2;
			}else{
				priceOrder = 1;
			}
			
			// Price sorting selects mode 0, so category and sales order are not sent.
			searchMode = 0;
			
			tabPrice.setTextColor(getResources().getColor(R.color.selector_text_color2));
			tabStar.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabSales.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabArea.setTextColor(getResources().getColor(R.color.selector_text_color));
			
			if(priceOrder==1){
				priceArrow.setImageResource(R.drawable.price_arrow_up);
			}else{
				priceArrow.setImageResource(R.drawable.price_arrow_archive_selected_down);
			}
			
			starArrow.setImageResource(R.drawable.star_arrow_archive);
			salesArrow.setImageResource(R.drawable.price_arrow_archive_selected);
			areaArrow.setImageResource(R.drawable.star_arrow_archive);
			showLoading("");
			onRefresh();
			productModel.addResponseListener(this);
			break;
		case R.id.tab_sales_textview:
			if(salesOrder == 1){
				salesOrder = 2;
			}else if(salesOrder == 2){
				salesOrder = 1;
			}
			// Sales sorting selects mode 1, which sends the intent's typeid and salesOrder along
			// with priceOrder.
			searchMode = 1;
			
			tabSales.setTextColor(getResources().getColor(R.color.selector_text_color2));
			tabStar.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabPrice.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabArea.setTextColor(getResources().getColor(R.color.selector_text_color));
			
			if(salesOrder==1){
				salesArrow.setImageResource(R.drawable.price_arrow_up);
			}else{
				salesArrow.setImageResource(R.drawable.price_arrow_archive_selected_down);
			}
			starArrow.setImageResource(R.drawable.star_arrow_archive);
			priceArrow.setImageResource(R.drawable.price_arrow_archive);
			areaArrow.setImageResource(R.drawable.star_arrow_archive);
			showLoading("");
			onRefresh();
			
			break;
		case R.id.tab_area_textview:
			filterItems.clear();
			showAreaPopup();
			//显示地区筛选
			tabArea.setTextColor(getResources().getColor(R.color.selector_text_color2));
			tabStar.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabPrice.setTextColor(getResources().getColor(R.color.selector_text_color));
			tabSales.setTextColor(getResources().getColor(R.color.selector_text_color));
			
			areaArrow.setImageResource(R.drawable.star_arrow_archive_selected);
			starArrow.setImageResource(R.drawable.price_arrow_archive);
			priceArrow.setImageResource(R.drawable.price_arrow_archive);
			salesArrow.setImageResource(R.drawable.price_arrow_archive);
			break;
		case R.id.empty_history_textview:
			
			// Clears stored and in-memory history; nulling historyAdapter makes the next
			// loadHistory create and attach a new adapter.
			prefs.edit().putString("shareStr", "").commit();
			historyList.clear();
			historyListView.setAdapter(null);
			historyAdapter = null;
			break;
		default:
			break;
		}
	}
	
	/**
	 * Shared callback for every request that registered this activity. It first stops the refresh
	 * and load-more indicators and hides the loading view, then dispatches on a substring of the
	 * URL.
	 */
	@Override
	public void onResponse(String url, JSONObject json,
			final AjaxStatus status) throws JSONException {
		
		resultList.stopRefresh();
		resultList.stopLoadMore();
		dismissLoading();
		if(json != null){
			
			Log.i("url", json.toString());
			
			if (url.contains("PersonCenter/UsefuladrApi/province/alt/json")) {
				
				// Fills the province adapter created in showAreaPopup.
				provinceList = regionModel.provinces;
				
				provinceAdapter.setItems(provinceList);
				provinceAdapter.notifyDataSetChanged();
				
			}else if (url.contains("PersonCenter/UsefuladrApi/city/alt/json")) {
				// A non-empty city list replaces the grid's adapter and click listener so the next
				// tap picks a city; an empty list closes the popup. The area branch below works
				// the same way.
				if(regionModel.cities.size() != 0){
					
					cityList = regionModel.cities;
					cityAdapter = new LabelAdapter(this);
					cityAdapter.setItems(cityList);
					cityAdapter.notifyDataSetChanged();
					
					popupGrid.setAdapter(cityAdapter);
					popupGrid.setOnItemClickListener(new SearchCityClickListener(this));
				}else popup.dismiss();
			}else if (url.contains("PersonCenter/UsefuladrApi/area/alt/json")) {
				if(regionModel.areas.size() != 0){
					
					areaList = regionModel.areas;
					areaAdapter = new TextListAdapter(this);
					areaAdapter.setList(areaList);
					areaAdapter.notifyDataSetChanged();
					
					popupGrid.setAdapter(areaAdapter);
					popupGrid.setOnItemClickListener(new SearchAreaClickListener(this));
				}else popup.dismiss();
			}else if (url.contains("Product/ArchivesApi/ptypelist/alt/json")) {
				// Only a 200 status changes the list; other codes leave the current items shown.
				if(productModel.productListResponse.status.code == 200){
					productList = productModel.products;
					// No products: show the empty view and turn off both pull gestures, so the
					// list cannot be pulled to refresh until something enables them again.
					if(productList.size()==0){
						emptyView.setVisibility(View.VISIBLE);
						productModel.products.clear();
						resultList.setPullLoadEnable(false);
						resultList.setPullRefreshEnable(false);
						productAdapter.setItems(null);
						productAdapter.notifyDataSetChanged();
						
					}else{
						emptyView.setVisibility(View.GONE);
						
					// Load-more is offered only when the count is a multiple of 10 and count/10
					// differs from page-1. Example: page 2 with 20 items gives 2, not 1, so
					// enabled; page 2 with 10 items gives 1, so disabled; 15 items is never
					// enabled.
					if(productList.size()%10==0&&((productList.size()/10) != (page-1))){
						resultList.setPullLoadEnable(true);
					}else{
						resultList.setPullLoadEnable(false);
					}
					productAdapter.setItems(productList);
					productAdapter.notifyDataSetChanged();
					
				}
			}
			}
			
			// Adding to cart triggers a cart count request, whose response is handled by the next
			// check; these checks run even after an earlier branch matched.
			if(url.contains("Product/ArchivesApi/addcart/alt/json")){
				cartApi.loadCartCount(getIdentity());
				showToast(json.getString("message"));
			}
			
			if(url.contains("Product/ArchivesApi/getcartnum/alt/json")){
				// Expects show_data.cartnum; a missing key throws JSONException out of this
				// method.
				JSONObject jo = json.getJSONObject("show_data");
				String count = jo.getString("cartnum");
				
				cartCountView.setText(count);
			}
		}
	}
	
}
