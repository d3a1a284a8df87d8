/*
 * Stand-in for the Umeng social SDK's WeChat HTTP helper (obfuscated weixin.b.a). Instead of
 * api.weixin.qq.com it answers from the users that the stand-in WeChat app signed in:
 * oauth2/access_token?code=.. gives the token and openid, userinfo?openid=.. the profile, anything
 * else an errcode.
 */
package com.umeng.socialize.weixin.b;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {

	/** Signed-in users by auth code and by openid. */
	public static final Map<String, Map<String, Object>> users = new HashMap<String, Map<String, Object>>();

	public static String a(String url) {
		Uri uri = Uri.parse(url);
		try {
			if (url.contains("oauth2/access_token") && users.containsKey(uri.getQueryParameter("code"))) {
				Map<String, Object> user = users.get(uri.getQueryParameter("code"));
				return new JSONObject().put("access_token", "token-" + user.get("openid"))
						.put("openid", user.get("openid")).put("expires_in", 7200).toString();
			}
			if (url.contains("userinfo") && users.containsKey(uri.getQueryParameter("openid"))) {
				return new JSONObject(users.get(uri.getQueryParameter("openid"))).toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "{\"errcode\":40029,\"errmsg\":\"invalid code\"}";
	}
}
