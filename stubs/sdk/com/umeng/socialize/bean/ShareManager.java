/*
 * Stand-in for the Umeng share SDK's share manager and, behind it, the share platforms. It keeps the
 * registered handlers and settings, and records each share request instead of posting it. Its
 * authorization fails (no "uid") unless a test's own call has set signedInUid; an upload keeps the
 * file's name and answers its URL on the image host.
 */
package com.umeng.socialize.bean;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.core.listener.ShareListener;
import com.umeng.socialize.core.listener.ShareRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareManager {
	private static final ShareManager instance = new ShareManager();

	public final List<ShareParams> configs = new ArrayList<ShareParams>();
	public final List<Object> handlers = new ArrayList<Object>();
	public final List<ShareRequest> requests = new ArrayList<ShareRequest>();
	public String signedInUid;

	public static ShareManager getInstance() {
		return instance;
	}

	public void addConfig(ShareParams config) {
		configs.add(config);
	}

	public void addHandler(Object handler) {
		if (!handlers.contains(handler)) {
			handlers.add(handler);
		}
	}

	public void authorize(Activity activity, int platform, ShareListener listener) {
		Bundle bundle = new Bundle();
		if (signedInUid != null) {
			bundle.putString("uid", signedInUid);
		}
		listener.onComplete(bundle, new ShareEntity(platform));
	}

	public String upload(String localPath, String token) {
		return "http://img.example/share/" + new File(localPath).getName();
	}

	public void send(ShareRequest request) {
		requests.add(request);
	}
}
