package com.umeng.socialize.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareEntity;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.core.listener.ShareListener;
import com.umeng.socialize.core.listener.ShareRequest;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;

/**
 * Shares the text, an image, music or a video to one platform: it authorizes first (the platform
 * answers a "uid"), then sends a local image as a temporary copy, or uploads it when it has no URL,
 * and then hands the share request to the platform.
 */
public class ShareHandler extends BaseShareHandler {

    private final int platform;
    public Activity activity;
    public Bundle shareBundle = new Bundle();
    public ProgressDialog progressDialog;
    private ShareListener shareListener;

    public ShareHandler(Context context, int platform) {
        super(context);
        this.platform = platform;
    }

    @Override
    public int getType() {
        return platform;
    }

    @Override
    protected ShareParams createConfig() {
        return new ShareParams(platform);
    }

    @Override
    public boolean isSupported() {
        return context != null;
    }

    @Override
    public void onActivityResult(int reqcode, int rectcode, Intent data) {
    }

    /** Something to share: a text or a media object. */
    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(text) || mediaObject != null;
    }

    @Override
    protected void doShare(ShareParams params, ShareConfig config, ShareRequest request) {
        dispatcher.send(request);
    }

    @Override
    public void share(Activity activity, ShareListener shareListener) {
        this.activity = activity;
        this.shareListener = shareListener;
        progressDialog = new ProgressDialog(activity);
        // Values from an earlier share are cleared, so a media type absent this time leaves no
        // stale path behind.
        params.clear();
        if (mediaObject instanceof UMusic) {
            putMusicParams(mediaObject);
        } else if (mediaObject instanceof UMVideo) {
            putVideoParams(mediaObject);
        } else {
            putImageParams(mediaObject);
        }
        shareBundle.clear();
        shareBundle.putString("title", title);
        shareBundle.putString("summary", text);
        shareBundle.putString("targetUrl", targetUrl);
        // These keys must match what the put methods store, and the casts throw if a stored value
        // is not a String.
        shareBundle.putString("imageUrl", (String) params.get("image_path_url"));
        shareBundle.putString("imageLocalUrl", (String) params.get("image_path_local"));
        shareBundle.putString("audio_url", (String) params.get("audio_url"));
        registerToManager();
        // A known uid (signedInUid set) takes the conditional step; otherwise authorization starts
        // directly.
        AuthStep step = isAuthorized() ? new ConditionalAuthStep(this) : new DirectAuthStep(this);
        step.execute();
    }

    boolean isAuthorized() {
        return dispatcher.signedInUid != null;
    }

    void authorize() {
        dispatcher.authorize(activity, platform, new AuthResultListener(this));
    }

    void startShare() {
        String localPath = shareBundle.getString("imageLocalUrl");
        // With no local image, the share goes out at once. A local image without a URL triggers
        // another authorization to upload it. When both are present, the temporary copy is sent.
        if (TextUtils.isEmpty(localPath)) {
            doShareRequest();
        } else if (TextUtils.isEmpty(shareBundle.getString("imageUrl"))) {
            // The cast assumes the media is a UMImage whenever a local path was stored.
            dispatcher.authorize(activity, platform, new ImageUploadListener(this, (UMImage) mediaObject));
        } else {
            new LocalImageTask(this, localPath).execute();
        }
    }

    void uploadImage(UMImage image, String accessToken, UrlCallback callback) {
        callback.onResult(dispatcher.upload(image.getLocalPath(), accessToken));
    }

    void setDialogMessage(String message) {
        progressDialog.setMessage(message);
    }

    void doShareRequest() {
        doShare(getConfig(), sharedConfig, new ShareRequest(shareBundle));
        // onComplete is reported right after the request is handed over; nothing here waits for
        // the platform's answer.
        shareListener.onComplete(shareBundle, new ShareEntity(platform));
    }
}
