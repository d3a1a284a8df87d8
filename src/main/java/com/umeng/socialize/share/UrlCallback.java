package com.umeng.socialize.share;

/**
 * Hands back the URL of an uploaded image.
 */
interface UrlCallback {
    /**
     * uploadImage passes it whatever dispatcher.upload returned, on the same thread.
     */
    void onResult(String url);
}
