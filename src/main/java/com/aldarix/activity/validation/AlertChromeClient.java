/*
 * Chrome client that ValidationActivity installs on its WebView. It keeps the owning activity and
 * passes JavaScript alerts unchanged to the default WebChromeClient handling.
 */
package com.aldarix.activity.validation;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AlertChromeClient extends WebChromeClient {
	 final ValidationActivity activity;
	 public AlertChromeClient(ValidationActivity activity) {
		this.activity = activity;
	 }
	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		return super.onJsAlert(view, url, message, result);
	}
}
