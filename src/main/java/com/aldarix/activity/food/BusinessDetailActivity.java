/*
 * Shows a product's detail screen with four tabs. Each tab builds a fresh ProductDetailModel,
 * requests one kind of content for the "pid" intent extra, and registers this activity as the
 * model's response listener. onResponse matches the request URL to an endpoint and renders that
 * model's field in the one shared WebView. Three of the endpoints are shown as unescaped HTML
 * through loadHtml; the video endpoint loads a bundled asset page that receives the video URL
 * through a JavaScript bridge. initViews binds the views and requests the image-text content at
 * creation, so it loads before any tab is clicked.
 */
package com.aldarix.activity.food;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.ProductDetailModel;
import com.aldarix.activity.web.JsCloseInterface;
import com.aldarix.activity.web.WebPageLoader;
import com.aldarix.activity.protocol.models.AppVersion;
import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.json.JSONObject;

public class BusinessDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Pull-to-refresh wrapper; its refresh behaviour lives in BusinessDetailRefreshListener.
	 */
	PullToRefreshScrollView refreshScrollView;
	private WebView webView;
	private WebSettings wSet;
	private TextView tabButton1;
	private TextView tabButton2;
	private TextView tabButton3;
	private TextView tabButton4;
	private LinearLayout contentLayout;
	private ImageView indicator1, indicator2, indicator3, indicator4;
	private TextView titleView;
	private TextView priceView;
	private TextView descriptionView;
	/**
	 * Holds the video record; it is assigned only when a video response arrives.
	 */
	private AppVersion productDetail;
	/**
	 * Replaced on every tab click, so onResponse reads the fields of whichever model was created
	 * last.
	 */
	private ProductDetailModel productDetailApi;

	// unescapes the HTML sent by the server before showing it
	public static void loadHtml(WebView webView, String html) {
		// The replacements run in order: backslashes are stripped first, then entities are
		// decoded, so "&lt;p&gt;hi&lt;/p&gt;" becomes "<p>hi</p>". A literal "&amp;nbsp;" is
		// dropped entirely rather than turned into a space.
		html = html.replace("\\", "");
		html = html.replace("&lt;", "<");
		html = html.replace("&gt;", ">");
		html = html.replace("&amp;nbsp;", "");
		html = html.replace("src", "img src");
		html = html.replace("&quot;", "\"");
		// No base URL or history URL is given; the string is rendered as UTF-8 HTML.
		webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onResponse(String requestUrl, JSONObject response,
			AjaxStatus status) {
		// The loading dialog is dismissed before the status check, so it also closes when the
		// request fails.
		dismissLoading();
		// Only a 200 status renders anything; any other code leaves the WebView as the tab click
		// left it.
		if (status.getCode() == 200) {
			// Each branch is a separate contains test rather than else-if; the four endpoint paths
			// differ, so a given request URL matches one branch.
			if (requestUrl.contains("Product/ArchivesApi/pbbrief/alt/json")) {
				loadHtml(webView, productDetailApi.brief.brief);
			}
			if (requestUrl.contains("Product/ArchivesApi/pbrief/alt/json")) {
				loadHtml(webView, productDetailApi.detailBrief.pbrief);
			}
			if (requestUrl.contains("Product/ArchivesApi/pimgtxt/alt/json")) {
				loadHtml(webView, productDetailApi.imageText.detailImage);
			}
			if (requestUrl.contains("Product/ArchivesApi/pvideo/alt/json")) {
				Log.d("RESULT", response + "==" + requestUrl);
				// The video branch reconfigures the shared WebView: plugins, JavaScript, zoom, DOM
				// storage and database support are enabled, and default chrome and view clients
				// are installed. These settings stay on the WebView when other tabs are used
				// afterwards.
				WebSettings s = webView.getSettings();
				s.setPluginState(WebSettings.PluginState.ON);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.getSettings().setBuiltInZoomControls(true);
				webView.getSettings().setSupportZoom(true);
				webView.getSettings().setDomStorageEnabled(true);
				webView.getSettings().setDatabaseEnabled(true);
				webView.setWebChromeClient(new WebChromeClient());
				webView.setWebViewClient(new WebViewClient());
				// Passing true also clears the disk cache, not just the in-memory one.
				webView.clearCache(true);
				// An empty download path skips the player page and only prints a console line, so
				// the WebView stays blank.
				if (!productDetailApi.video.downloadPath.equals("")) {
					webView.loadUrl("file:///android_asset/verification/video.html");
					// The bridge is exposed to the page as "verification" and carries the full
					// video URL, built from the fixed host prefix plus downloadPath.
					webView.addJavascriptInterface(
							new WebPageLoader(
									"",
									null,
									webView,
									"http://img.shop.example"
											+ productDetailApi.video.downloadPath),
							"verification");
				} else {
					System.out
							.println("**********************************************************");
				}
				// Header texts map the video record's fields as they stand: versionName goes to
				// the title, setupDate to the price view, and businessName to the description.
				productDetail = productDetailApi.video;
				titleView.setText(productDetailApi.video.versionName);
				priceView.setText(productDetailApi.video.setupDate);
				descriptionView.setText(productDetailApi.video.businessName);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Every tab case follows the same steps: it blanks the WebView, creates a new model,
		// requests that tab's content and registers the listener, then shows only its own
		// indicator.
		switch (view.getId()) {
		case R.id.btn_product_tab1:
			webView.loadUrl("");
			// The loading dialog opened here is closed at the start of onResponse.
			showLoading("");
			productDetailApi = new ProductDetailModel(this);
			productDetailApi.loadImageText(getIntent()
					.getStringExtra("pid"));
			productDetailApi.addResponseListener(this);
			indicator1.setVisibility(View.VISIBLE);
			indicator2.setVisibility(View.GONE);
			indicator3.setVisibility(View.GONE);
			indicator4.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_product_tab2:
			webView.loadUrl("");
			showLoading("");
			// Only the video tab shows contentLayout, the header block that onResponse fills from
			// the video record.
			contentLayout.setVisibility(View.VISIBLE);
			productDetailApi = new ProductDetailModel(this);
			productDetailApi.loadVideo(getIntent().getStringExtra("pid"));
			productDetailApi.addResponseListener(this);
			indicator4.setVisibility(View.GONE);
			indicator2.setVisibility(View.VISIBLE);
			indicator3.setVisibility(View.GONE);
			indicator1.setVisibility(View.GONE);
			break;
		case R.id.btn_product_tab3:
			webView.loadUrl("");
			showLoading("");
			productDetailApi = new ProductDetailModel(this);
			productDetailApi.loadDetailBrief(getIntent().getStringExtra(
					"pid"));
			productDetailApi.addResponseListener(this);
			indicator1.setVisibility(View.GONE);
			indicator2.setVisibility(View.GONE);
			indicator3.setVisibility(View.VISIBLE);
			indicator4.setVisibility(View.GONE);
			contentLayout.setVisibility(View.GONE);
			break;
		case R.id.btn_product_tab4:
			// Unlike the other three tabs, this case opens no loading dialog before its request.
			webView.loadUrl("");
			productDetailApi = new ProductDetailModel(this);
			productDetailApi.loadBrief(getIntent().getStringExtra("pid"));
			productDetailApi.addResponseListener(this);
			indicator1.setVisibility(View.GONE);
			indicator2.setVisibility(View.GONE);
			indicator3.setVisibility(View.GONE);
			indicator4.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.businessdetial);
		initViews();
	}

	protected void initViews() {
		refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollDetail);
		// The last-updated label is blanked, and the pull, refreshing and release states all show
		// the same text.
		refreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel("");
		refreshScrollView.getLoadingLayoutProxy().setPullLabel("查看商品");
		refreshScrollView.getLoadingLayoutProxy().setRefreshingLabel("查看商品");
		refreshScrollView.getLoadingLayoutProxy().setReleaseLabel("查看商品");
		refreshScrollView.setOnRefreshListener(new BusinessDetailRefreshListener(
				BusinessDetailActivity.this));
		webView = (WebView) findViewById(R.id.wv_business_detail);
		tabButton1 = (TextView) findViewById(R.id.btn_product_tab1);
		tabButton2 = (TextView) findViewById(R.id.btn_product_tab2);
		tabButton3 = (TextView) findViewById(R.id.btn_product_tab3);
		tabButton4 = (TextView) findViewById(R.id.btn_product_tab4);
		indicator1 = (ImageView) findViewById(R.id.iv_product_tab1);
		indicator2 = (ImageView) findViewById(R.id.iv_product_tab2);
		indicator4 = (ImageView) findViewById(R.id.iv_product_tab4);
		indicator3 = (ImageView) findViewById(R.id.iv_product_tab3);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		tabButton3.setOnClickListener(this);
		tabButton4.setOnClickListener(this);
		tabButton2.setOnClickListener(this);
		tabButton1.setOnClickListener(this);
		// wSet is the WebView's own settings object, so the LOAD_NO_CACHE call further down
		// replaces the cache mode set on it here.
		wSet = webView.getSettings();
		// 设置wSet属性
		wSet.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		// 启用JavaScript
		wSet.setJavaScriptEnabled(true);
		// The interface is given this activity, and page scripts can reach it under the name
		// "childApp".
		JsCloseInterface jsInterface = new JsCloseInterface(
				BusinessDetailActivity.this);
		// 添加js交互接口类，别名 childApp
		webView.addJavascriptInterface(jsInterface, "childApp");
		// 设置 缓存模式
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Starts the image-text request at creation, the same request the first tab sends when
		// clicked.
		productDetailApi = new ProductDetailModel(this);
		productDetailApi.loadImageText(getIntent().getStringExtra("pid"));
		productDetailApi.addResponseListener(this);
		titleView = (TextView) findViewById(R.id.tv_base_title2);
		priceView = (TextView) findViewById(R.id.tv_base_money2);
		descriptionView = (TextView) findViewById(R.id.tv_base_content2);
	}

}
