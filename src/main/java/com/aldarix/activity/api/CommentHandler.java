/*
 * Handles the reply to a product comment submission. The JSON is parsed into a new
 * CommentListProtocol stored on the ProductCommentModel, and listeners are notified without any
 * check of the status code.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.CommentListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class CommentHandler extends AjaxCallback {
    final ProductCommentModel model;

    CommentHandler(ProductCommentModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response, AjaxStatus complete) {
        callback(url, (JSONObject) response, complete);
    }

    public void callback(String url, JSONObject response, AjaxStatus complete) {
        super.callback(url, response, complete);
        model.onResponse(url, response, complete);
        // The field is replaced before parsing. A reply that fails to parse therefore leaves a
        // fresh protocol in place and skips notifyResponse.
        model.commentResponse = new CommentListProtocol();
        try {
            model.commentResponse.parseResponse(response);
            int status = model.commentResponse.status.code;
            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
