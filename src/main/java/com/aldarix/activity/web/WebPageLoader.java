/*
 * Bridge object whose methods page JavaScript can call. getImageUrl posts the URL to the handler
 * as a message with what set to 1. initLoad and initLoadVideo call back into the page's showData
 * and showVideo with the stored id or video path.
 */
package com.aldarix.activity.web;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class WebPageLoader{
	private String dataId;
	private Handler handler;
	private WebView webView;
	private String videoPath;
	
	public WebPageLoader(String dataId, Handler handler, WebView webView, String videoPath) {
		this.dataId = dataId;
		this.handler = handler;
		this.webView = webView;
		this.videoPath = videoPath;
	}
	
	@JavascriptInterface
	public void getImageUrl(String imgurl){
		Message msg = new Message();
		msg.what = 1;
		msg.obj=imgurl;
		handler.sendMessage(msg);
		System.out.println("===========>" + imgurl);
	}
	/**产品详情加载方式*/
	@JavascriptInterface
	public void initLoad(){		
		webView.loadUrl("javascript:showData('" + escapeJs(dataId) + "','http://img.shop.example" + "')");
	}
	/**视频加载方法*/
	@JavascriptInterface
	public void initLoadVideo(){
		webView.loadUrl("javascript:showVideo('"
				+ escapeJs(videoPath) + "')");
	}

	/** 转义放入单引号JS字符串中的反斜杠和单引号 */
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped, so the added backslashes are not
		// doubled again: a'b\c becomes a\'b\\c.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}
}
