/*
 * Stand-in for the Umeng social SDK's WeChat handler (UMWXHandler, obfuscated weixin.a.a), whose
 * helpers WeixinClickListener, AccessTokenTask and UserInfoTask are in the tree. Its WeChat app is
 * a stand-in too: with the user that the sign-in service was handed, it answers through the app's
 * wxapi.WXEntryActivity with an auth code; with no user it reports failure, as when WeChat is not
 * signed in.
 */
package com.umeng.socialize.weixin.a;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.b.b.g;
import com.umeng.socialize.b.b.h;
import com.umeng.socialize.bean.i;
import com.umeng.socialize.bean.o;
import com.umeng.socialize.controller.UMSocialService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {

	private static final String API = "https://api.weixin.qq.com/sns/";

	Context context;
	g authListener;
	boolean circle;
	private final com.umeng.socialize.b.b.d button = new WeixinClickListener(this);
	private Map<String, Object> user;
	private String openid;

	public a_2(Context context) {
		this.context = context;
	}

	public void addToSocialSDK() {
		UMSocialService.weixin = this;
	}

	/** A WeChat sign-in: presses the handler's WeChat button. */
	public void authorize(Context context, i platform, Map<String, Object> user, g listener) {
		this.context = context;
		authListener = listener;
		circle = platform == i.WEIXIN_CIRCLE;
		this.user = user;
		button.onClick(context, new o(), new com.umeng.socialize.b.b.e());
	}

	/** The WeChat button: the WeChat app answers the app's WXEntryActivity with an auth code. */
	void onClick(Context context, o config, com.umeng.socialize.b.b.e request) {
		if (user == null) {
			authListener.a(new com.umeng.socialize.c.a_2("微信未登录"), circle ? i.WEIXIN_CIRCLE : i.WEIXIN);
			return;
		}
		String code = "code-" + user.get("openid");
		com.umeng.socialize.weixin.b.a_2.users.put(code, user);
		com.umeng.socialize.weixin.b.a_2.users.put(String.valueOf(user.get("openid")), user);
		Intent intent = new Intent();
		intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
		intent.putExtra("code", code);
		context.startActivity(intent);
	}

	/** The WeChat app's answer, from WXEntryActivity: the code buys the token in the background. */
	public void onResp(String code) {
		new AccessTokenTask(this, API + "oauth2/access_token?grant_type=authorization_code&code=" + code).execute();
	}

	/** The signed-in WeChat user's profile, fetched in the background. */
	public void userInfo(h listener) {
		new UserInfoTask(this, new StringBuilder(API).append("userinfo?openid=").append(openid), listener).execute();
	}

	Bundle parseBundle(String response) {
		Bundle bundle = new Bundle();
		Map map = parseMap(response);
		for (Object key : map.keySet()) {
			bundle.putString((String) key, String.valueOf(map.get(key)));
		}
		openid = bundle.getString("openid");
		return bundle;
	}

	Map parseMap(String response) {
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject json = new JSONObject(response);
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				map.put(key, json.get(key));
			}
		} catch (Exception ex) {
			map.put("errcode", "-1");
		}
		return map;
	}
}
