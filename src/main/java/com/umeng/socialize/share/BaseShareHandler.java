/*
 * Common base for share platforms: each subclass supplies its platform type, default ShareParams,
 * support and validity checks and the actual doShare. Before sharing, the put*Params helpers turn
 * a media object into entries in the shared params map and fill title and targetUrl.
 * registerToManager hands the config and the handler to the ShareManager singleton.
 */
package com.umeng.socialize.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.bean.ShareConfig;
import com.umeng.socialize.bean.ShareManager;
import com.umeng.socialize.bean.ShareParams;
import com.umeng.socialize.config.env.SdkConfig;
import com.umeng.socialize.core.listener.ShareCallback;
import com.umeng.socialize.core.listener.ShareListener;
import com.umeng.socialize.core.listener.ShareRequest;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.utils.DialogUtils;
import com.umeng.socialize.utils.FileUtils;
import com.umeng.socialize.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 所有分享平台的父类
 */
public abstract class BaseShareHandler {

    private static final String TAG = BaseShareHandler.class.getName();

    /**
     * Filled by the put*Params helpers only while it is empty, so a title set through setTitle
     * beforehand is kept.
     */
    protected String title;
    /**
     * 分享管理器
     */
    public ShareManager dispatcher = ShareManager.getInstance();

    /**
     * shareContext
     */
    public Context context = null;

    /**
     * 分享网页时候的目标链接
     */
    public String targetUrl;

    /**
     * 分享的文本消息
     */
    public String text = "";

    /**
     * 分享的媒体消息
     *
     * @see UMImage
     * @see UMusic
     * @see UMVideo
     * @see UMediaObject
     */
    public UMediaObject mediaObject = null;

    /**
     * 分享的配置
     */
    public ShareParams customConfig = null;

    /**
     * 分享的参数
     */
    public Map params = new HashMap();

    protected boolean active = true;

    /**
     * 分享的目标平台，必须实现
     */
    public abstract int getType();

    /**
     * 生成默认的分享配置
     *
     * @return ShareParams
     */
    protected abstract ShareParams createConfig();

    /**
     * 是否可用，在分享前的预走判断
     */
    public abstract boolean isSupported();

    /**
     * 需要跳转化结果的处理，所有的分享平台均可用
     */
    public abstract void onActivityResult(int reqcode, int rectcode, Intent data);

    /**
     * 分享的回调，默认不处理
     */

    public void setCallback(ShareCallback callback) {
    }

    /**
     * 分享参数是否有效
     */
    public abstract boolean isValid();

    /**
     * 分享到平台，由各个平台实现
     */
    protected abstract void doShare(ShareParams params, ShareConfig config, ShareRequest request);

    /**
     * 分享操作
     */
    public abstract void share(Activity activity, ShareListener shareListener);

    public BaseShareHandler() {
    }

    /**
     * A null context leaves context null and skips SDK environment setup, just as the no-argument
     * constructor does.
     */
    public BaseShareHandler(Context context) {
        if (context != null) {
            this.context = context;
            //初始化sdk运行环境
            SdkConfig.init(DialogUtils.readConfig(this.context));
        }
    }

    /**
     * 分享配置，供内部调用
     */
    public static ShareConfig sharedConfig = null;

    /**
     * A custom config takes precedence; without one, createConfig is called again on every call,
     * so callers may get a new instance each time.
     */
    public final ShareParams getConfig() {
        return customConfig != null ? customConfig : createConfig();
    }

    /**
     * 将配置和当前平台注册到分享管理器
     */
    public void registerToManager() {
        // The config is added before the handler.
        dispatcher.addConfig(getConfig());
        dispatcher.addHandler(this);
    }

    /**
     * 如果是图片首先进行图片参数的处理
     */
    protected void putImageParams(UMediaObject umImage) {


        // Anything that is not a UMImage, null included, only logs and leaves params and title
        // untouched.
        if (umImage != null && umImage instanceof UMImage) {
            UMImage image = (UMImage) umImage;
            //如果尚未进行图片的预处理，则进行预处理
            if (!image.isPrepared())
                image.prepare();

            // Fallback order for an empty title is the image's title, then its URL.
            if (TextUtils.isEmpty(title)) {
                if (!TextUtils.isEmpty(image.getTitle())) {
                    title = image.getTitle();
                } else {
                    title = image.getUrl();
                }
            }

            String iurl = image.getUrl();

            String imagePath = image.getLocalPath();

            //本地文件不存在时不传本地路径
            if (!FileUtils.isFileExist(imagePath)) {
                // A missing local file is stored as an empty string rather than left out, so the
                // image_path_local key is always written for an image.
                imagePath = "";
            }

            params.put("image_path_local", imagePath);

            params.put("image_path_url", iurl);
        } else {
            LogUtils.d(TAG, "parse image params error , uMediaObject is null or isn't instance of UMImage");
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 预处理音乐分享参数
     */
    protected void putMusicParams(UMediaObject music) {
        // The caller must pass a UMusic, or the cast throws.
        UMusic uMusic = (UMusic) music;
        params.put("audio_url", uMusic.getUrl());

        // Read before putImageParams runs, because that call may fill title from the thumbnail;
        // with the flag taken first, the music's own title or URL still wins. For example, with an
        // empty title, a thumbnail titled "cover" and a music title "song", the result is "song".
        boolean titleFlag = TextUtils.isEmpty(title);

        //如果设置了音乐分享缩略图则使用这张图的路径 否则使用uImg的路径
        if (!TextUtils.isEmpty(uMusic.getThumb())) {
            // A thumbnail given as a string sets only image_path_url; no local path entry is
            // written on this branch.
            params.put("image_path_url", uMusic.getThumb());
        } else {
            UMImage uImg = uMusic.getThumbImage();
            putImageParams(uImg);
        }
        // An empty target URL keeps whatever targetUrl already held.
        if (!TextUtils.isEmpty(uMusic.getTargetUrl())) {
            targetUrl = uMusic.getTargetUrl();
        }
        if (titleFlag) {
            if (!TextUtils.isEmpty(uMusic.getTitle())) {
                title = uMusic.getTitle();
            } else {
                title = uMusic.getUrl();
            }
        }
    }

    /**
     * 预处理视频分享参数
     */
    protected void putVideoParams(UMediaObject video) {
        // Same flow as putMusicParams; the caller must pass a UMVideo, and its URL is stored under
        // the same audio_url key.
        UMVideo uVideo = (UMVideo) video;
        params.put("audio_url", uVideo.getUrl());

        // Captured before the thumbnail step so that the video's title overrides one copied from
        // the thumbnail image.
        boolean titleFlag = TextUtils.isEmpty(title);

        //如果设置了视频分享缩略图则使用这张图的路径 否则使用uImg的路径
        if (!TextUtils.isEmpty(uVideo.getThumb())) {
            params.put("image_path_url", uVideo.getThumb());
        } else {
            UMImage uImg = uVideo.getThumbImage();
            putImageParams(uImg);
        }
        if (!TextUtils.isEmpty(uVideo.getTargetUrl())) {
            targetUrl = uVideo.getTargetUrl();
        }
        if (titleFlag) {
            if (!TextUtils.isEmpty(uVideo.getTitle())) {
                title = uVideo.getTitle();
            } else {
                title = uVideo.getUrl();
            }
        }
    }

}
