/*
 * Shows a notice text from the server in a WebView. initViews shows loading and calls
 * fetchUserNote. On status 200, onResponse passes show_data.sysinfo through loadHtmlContent, which
 * rewrites it into markup and loads it.
 */
package com.aldarix.activity.personal;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.UserNoteModel;
import com.androidquery.callback.AjaxStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserKnowActivity extends BaseActivity {
	private WebView webView;
	
	private UserNoteModel sysInfoApi;
	@Override
	public void onResponse(String url, JSONObject ret,
			AjaxStatus status) throws JSONException {
		Log.i("UserKnowActivity", ret.toString());
		dismissLoading();
		// Any other status only closes the loading indicator and leaves the page blank; a missing
		// key throws JSONException.
		if(200 == ret.getInt("status")){
			JSONObject data = ret.getJSONObject("show_data");
			loadHtmlContent(webView, data.getString("sysinfo"));
		}	
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_about_userknow);
		
		initTitleBar();
		
		initViews();
		
		setTitle(R.string.user_know);
	}
	
	protected void initViews(){
		webView = (WebView) findViewById(R.id.user_know_webview);
		sysInfoApi = new UserNoteModel(this);
		sysInfoApi.addResponseListener(this);
		showLoading("");
		sysInfoApi.fetchUserNote();
	}
	
	// Unescapes the HTML sent by the server before showing it
	public static void loadHtmlContent(final WebView webview, String htmlContent) {  
	    // The steps run in this order: backslashes go first, so &lt;src=&quot;a.png&quot;&gt; ends
	    // as <img src="a.png">. Every other "src" in the text also gains the img prefix.
	    htmlContent = htmlContent.replace("\\", "");  
	    htmlContent = htmlContent.replace("&lt;", "<");  
	    htmlContent = htmlContent.replace("&gt;", ">");
	    htmlContent = htmlContent.replace("&amp;nbsp;", "");  
	    htmlContent = htmlContent.replace("src", "img src");  
	    htmlContent = htmlContent.replace("&quot;", "\"");  
	  
	    webview.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);  
	}  
	
}
