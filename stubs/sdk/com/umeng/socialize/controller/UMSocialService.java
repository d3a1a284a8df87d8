/*
 * Stand-in for the Umeng social SDK's sign-in service (UMSocialService). It reaches no platform: a
 * sign-in fails unless a test's own call handed it a platform user (handUser), and each handed user
 * serves one sign-in. WeChat sign-ins go through the WeChat handler (weixin.a.a_2) once the app has
 * added it.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.b.b.g;
import com.umeng.socialize.b.b.h;
import com.umeng.socialize.bean.i;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

	public static com.umeng.socialize.weixin.a.a_2 weixin;
	private static final Map<i, Map<String, Object>> handed = new HashMap<i, Map<String, Object>>();
	private static final Map<i, Map<String, Object>> signedIn = new HashMap<i, Map<String, Object>>();

	/** The next sign-in on this platform answers with this user: its "openid" and profile fields. */
	public static void handUser(i platform, Map<String, Object> user) {
		handed.put(platform, user);
	}

	public void doOauthVerify(Context context, i platform, g listener) {
		listener.a(platform);
		Map<String, Object> user = handed.remove(platform);
		if (platform != i.QQ && weixin != null) {
			weixin.authorize(context, platform, user, listener);
		} else if (user == null) {
			listener.a(new com.umeng.socialize.c.a_2("没有" + platform + "用户登录"), platform);
		} else {
			signedIn.put(platform, user);
			Bundle bundle = new Bundle();
			bundle.putString("openid", String.valueOf(user.get("openid")));
			bundle.putString("access_token", "token-" + user.get("openid"));
			listener.a(bundle, platform);
		}
	}

	public void getPlatformInfo(Context context, i platform, h listener) {
		listener.a();
		if (platform != i.QQ && weixin != null) {
			weixin.userInfo(listener);
		} else {
			Map<String, Object> user = signedIn.remove(platform);
			listener.a(user == null ? 40001 : 200, user);
		}
	}
}
