/*
 * Runs once authorization completes: it takes the value stored under uid and uses it as the access
 * token to upload the image it was built with. An UploadUrlCallback bound to this listener
 * receives the resulting URL. A null bundle or a missing uid key skips the upload silently, and
 * the other callbacks do nothing.
 */
package com.umeng.socialize.share;

import android.os.Bundle;

import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.core.listener.ShareListener;
import com.umeng.socialize.exception.ShareException;
import com.umeng.socialize.media.UMImage;

/**
 * 授权成功后上传图片，上传得到的地址由 UploadUrlCallback 处理。
 */
class ImageUploadListener implements ShareListener {

    /**
     * Exposed at package level so that UploadUrlCallback can reach the handler's share bundle
     * through this listener.
     */
    final ShareHandler handler;

    private final UMImage image;

    ImageUploadListener(ShareHandler shareHandler, UMImage uMImage){
        handler = shareHandler;
        image = uMImage;
    }

    @Override
    public void onComplete(Bundle bundle, ShareEntity shareEntity) {
        if (bundle != null && bundle.containsKey("uid")) {
            String accessToken = bundle.getString("uid");
            // The uid value is passed as the access token.
            handler.uploadImage(image,accessToken,new UploadUrlCallback(this));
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
