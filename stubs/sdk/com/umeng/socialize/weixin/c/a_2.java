/*
 * Stand-in for the Umeng social SDK's WeChat callback activity (WXCallbackActivity, obfuscated
 * weixin.c.a), which the app's wxapi.WXEntryActivity extends: it hands the WeChat app's answer (the
 * auth code) to the WeChat handler and closes.
 */
package com.umeng.socialize.weixin.c;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.controller.UMSocialService;

public class a_2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String code = getIntent().getStringExtra("code");
		if (UMSocialService.weixin != null && code != null) {
			UMSocialService.weixin.onResp(code);
		}
		finish();
	}
}
