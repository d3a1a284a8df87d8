/*
 * Shows a barcode check result in a local HTML page. The JSON text from the intent reaches the
 * page through a JavaScript interface named "verification", together with an ImageUrlHandler that
 * opens image URLs in ViewPagerActivity.
 */
package com.aldarix.activity.validation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.web.WebPageLoader;

import org.json.JSONObject;

public class ValidationActivity extends BaseActivity{
	private WebView webView;
	private String jsonData="";
	private ImageUrlHandler handler;
	
	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		
	}


	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_validation);
		// The checked product as JSON text, which ScanTActivity puts under "strJson".
		jsonData = getIntent().getStringExtra("strJson");
		// The handler must exist before initViews, which passes it to WebPageLoader.
		handler = new ImageUrlHandler(this);
		initViews();
		initTitleBar();
		setTitle(R.string.query_result);
	}


   @SuppressLint("SetJavaScriptEnabled")
	protected void initViews() {
    	webView = (WebView) findViewById(R.id.validationWebView);
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setDomStorageEnabled(true);
    	webView.getSettings().setGeolocationEnabled(true);
    	webView.setVerticalScrollBarEnabled(false);
    	String data = "";
      	// An empty document is loaded first; the asset page loaded below then replaces it.
      	webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    	webView.setWebChromeClient(new AlertChromeClient(this));
    	webView.loadUrl("file:///android_asset/verification/index.html");
    	// Page scripts reach the WebPageLoader under the global name verification.
    	webView.addJavascriptInterface(new WebPageLoader(jsonData, handler, webView, ""),"verification");
    }
 

}
