/*
 * Stand-in for the Umeng share SDK's share listener: the answer to an authorization or a share.
 */
package com.umeng.socialize.core.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.exception.ShareException;

public interface ShareListener {
	void onStart(ShareEntity entity);

	void onComplete(Bundle bundle, ShareEntity entity);

	void onError(ShareException e, ShareEntity entity);

	void onCancel(ShareEntity entity);
}
