/*
 * Wraps android-query's AQuery so that every request goes to one base server address. A request
 * method fills an AjaxCallback with a relative path, a result type and either GET with no params
 * or a parameter map. send then prefixes the base URL, appends the shared token and device type,
 * percent-encodes non-ASCII characters and passes the callback to AQuery's ajax.
 */
package com.calrolin.framework.net;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.util.AQUtility;
import com.androidquery.util.Constants;

import android.content.Context;

import com.calrolin.framework.util.AppState;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ApiClient extends AQuery {
	public ApiClient(Context context) {
		super(context);
		// AQUtility.setDebug is static, so this switches on library-wide debug logging.
		AQUtility.setDebug(true);
	}

	private static String buildUrl(String url) {
		return getBaseUrl() + url;
	}

	public static int getServerMode() {
		// Returns 1 every time, so getBaseUrl uses its first address.
		int serverStatus = 1;
		return serverStatus;
	}

	public static String getBaseUrl() {
		return getServerMode() == 1 ? "http://www.api-server.example/app/system/index.php?s=/"
				: "http://www.api-server.example/app/system/web.php?s=/";
	}

	/**
	 * The path stays relative here; the base URL is added only in send.
	 */
	public ApiClient request(String path, Class clazz,
			AjaxCallback requestTemplate) {
		((AjaxCallback) ((AjaxCallback) ((AjaxCallback) requestTemplate
				.url(path)).type(clazz)).method(Constants.METHOD_GET)).params(null);
		return this;
	}

	public ApiClient request(String path, Class clazz, Map params,
			AjaxCallback requestTemplate) {
		((AjaxCallback) ((AjaxCallback) requestTemplate.url(path))
				.type(clazz)).params(params);
		return this;
	}

	public AQuery send(AjaxCallback request) {
		String url = buildUrl(request.getUrl());
		// Token and device are appended only while a token is set. Every base address already
		// contains '?', so the '&' form is used unless the path itself ends in '?'.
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
		// Encoding runs after the token is appended, so it covers the token too; for example, 'é'
		// (U+00E9) becomes '%C3%A9'.
		url = asciiUrl(url);
		request.url(url);
		return (AQuery) super.ajax(request);
	}

	/**
	 * The url with its non-ASCII characters percent-encoded as UTF-8. Android's HttpURLConnection,
	 * which android-query uses for multipart posts, sends them so; the host JVM's sends them raw.
	 */
	private static String asciiUrl(String url) {
		StringBuilder out = new StringBuilder();
		// Iterating by code point keeps a surrogate pair together, so a supplementary character
		// yields its four UTF-8 bytes.
		for (int cp : url.codePoints().toArray()) {
			if (cp < 0x80) {
				out.append((char) cp);
			} else {
				for (byte b : new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8)) {
					// b & 0xff maps the signed byte to 0..255 so that %02X prints two digits; for
					// example, byte -61 gives C3.
					out.append(String.format("%%%02X", b & 0xff));
				}
			}
		}
		return out.toString();
	}
}
