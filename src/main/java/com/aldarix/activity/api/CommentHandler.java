package com.aldarix.activity.api;

import com.aldarix.activity.protocol.GoodsListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class CommentHandler extends com.b.b.c {
    final ProductCommentModel model;

    CommentHandler(ProductCommentModel m) {
        model = m;
    }

    @Override
    public void a(String url, Object response, com.b.b.d complete) {
        // The cast fails with ClassCastException if the reply is not a JSONObject.
        a(url, (JSONObject) response, complete);
    }

    public void a(String url, JSONObject response, com.b.b.d complete) {
        super.a(url, response, complete);
        model.onResponse(url, response, complete);
        model.commentResponse = new GoodsListProtocol();
        try {
            model.commentResponse.parseResponse(response);
            // The code is read but does not change the flow. Listeners are notified whatever its
            // value, unless parsing throws.
            int status = model.commentResponse.response.code;
            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
