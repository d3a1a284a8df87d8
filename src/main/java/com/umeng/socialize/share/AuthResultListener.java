/*
 * Waits for an authorization result and, when the returned bundle carries a non-empty uid, asks
 * the ShareHandler to start sharing; otherwise it shows a short failure toast on the handler's
 * activity. The start, error and cancel callbacks do nothing.
 */
package com.umeng.socialize.share;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.core.listener.ShareListener;
import com.umeng.socialize.exception.ShareException;

/**
 * 授权监听，当成功获取授权信息后，再进行分享操作
 */
class AuthResultListener implements ShareListener {

    final ShareHandler handler;

    AuthResultListener(ShareHandler shareHandler){
        handler = shareHandler;
    }

    @Override
    public void onComplete(Bundle bundle, ShareEntity shareEntity) {
        // Only the uid entry decides success: a missing key and an empty string both count as
        // failure.
        if (TextUtils.isEmpty(bundle.getString("uid"))){
            Toast.makeText(handler.activity,"授权失败",Toast.LENGTH_SHORT).show();
        } else {
        	handler.startShare();
        }
    }

    @Override
    public void onStart(ShareEntity shareEntity) {

    }

    @Override
    public void onError(ShareException shareException, ShareEntity shareEntity) {

    }

    @Override
    public void onCancel(ShareEntity shareEntity) {

    }
}
