package com.calrolin.framework.net;

import android.content.Context;

import com.calrolin.framework.util.AppState;

import java.util.Map;

public class ApiClient extends com.b.a_2 {
	public ApiClient(Context context) {
		super(context);
		com.b.c.a_2.a(true);
	}

	private static String buildUrl(String url) {
		return getBaseUrl() + url;
	}

	public static int getServerMode() {
		int serverStatus = 1;
		return serverStatus;
	}

	public static String getBaseUrl() {
		return getServerMode() == 1 ? "http://www.api-server.example/app/system/index.php?s=/"
				: "http://www.api-server.example/app/system/web.php?s=/";
	}

	public ApiClient getRequest(String path, Class clazz,
			com.b.b.c requestTemplate) {
		((com.b.b.c) ((com.b.b.c) ((com.b.b.c) requestTemplate
				.a(path)).a(clazz)).a(0)).a((Map) null);
		return this;
	}

	public ApiClient postRequest(String path, Class clazz, Map params,
			com.b.b.c requestTemplate) {
		((com.b.b.c) ((com.b.b.c) requestTemplate.a(path))
				.a(clazz)).a(params);
		return this;
	}

	public com.b.a_2 executeRequest(com.b.b.c request) {
		String url = buildUrl(request.d());
		if (!AppState.token.equals("")) {
			if (url.contains("?")) {
				if (url.endsWith("?")) {
					url += "token=" + AppState.token + "&device="
							+ AppState.deviceType;
				} else {
					url += "&token=" + AppState.token + "&device="
							+ AppState.deviceType;
				}
			} else {
				url += "?token=" + AppState.token + "&device="
						+ AppState.deviceType;
			}
		}
		request.a(url);
		return (com.b.a_2) super.a(request);
	}
}
