/*
 * Handles an image-upload reply for ProductCommentModel: the JSON is parsed into a new
 * imageResponse, a 200 reply adds the returned id to the model's content string, and listeners are
 * then notified; only a JSONException is caught.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.StatsProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class CommentImageUploadCallback extends AjaxCallback {

    final ProductCommentModel owner;

    CommentImageUploadCallback(ProductCommentModel model) {
        owner = model;
    }

    @Override
    public void callback(String url, Object json, AjaxStatus status) {
        callback(url, (JSONObject) json, status);
    }

    public void callback(String url, JSONObject res, AjaxStatus listener) {
        super.callback(url, res, listener);
        owner.onResponse(url, res, listener);
        owner.imageResponse = new StatsProtocol();
        try {
            owner.imageResponse.parseResponse(res);
            // Example: content "3," with id 7 becomes "3,7,"; every id keeps a trailing comma.
            if (owner.imageResponse.status.code == 200) {
                owner.content = owner.content + owner.imageResponse.stats.id + ",";
            }
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
