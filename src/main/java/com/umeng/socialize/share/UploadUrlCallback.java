/*
 * Takes the uploaded image URL, makes it the only image source in the share bundle and sends the
 * share request.
 */
package com.umeng.socialize.share;

class UploadUrlCallback implements UrlCallback {

    final ImageUploadListener parent;

     UploadUrlCallback(ImageUploadListener shareListener){
         parent = shareListener;
     }

    @Override
    public void onResult(String url) {
        parent.handler.shareBundle.putString("imageUrl",url);
        // Drops any local image so the bundle does not name two image sources.
        parent.handler.shareBundle.remove("imageLocalUrl");
        parent.handler.doShareRequest();
    }

}
