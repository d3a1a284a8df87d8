/*
 * Gives page JavaScript a close() call that runs closePage on the given context, which must be a
 * BaseActivity or the constructor's cast throws.
 */
package com.aldarix.activity.web;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.aldarix.activity.BaseActivity;

public class JsCloseInterface {
	Context context;
	private BaseActivity activity = null;
	public JsCloseInterface(Context context) {
		this.context = context;
		activity = (BaseActivity)this.context;
	}
	
	@JavascriptInterface
	public void close(){
		activity.closePage();
	}
}
