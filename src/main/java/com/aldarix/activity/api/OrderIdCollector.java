package com.aldarix.activity.api;

import com.aldarix.activity.protocol.StatsProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class OrderIdCollector extends com.b.b.c {

    final ProductCommentModel owner;

    OrderIdCollector(ProductCommentModel model) {
        owner = model;
    }

    @Override
    public void a(String paramString, Object paramObject, com.b.b.d paramApiResponseListener) {
        a(paramString, (JSONObject) paramObject, paramApiResponseListener);
    }

    /**
     * Parses the reply into the owner's imageResponse. On code 200 it appends the returned stats
     * id and a comma to content, so content grows "" → "7," → "7,9,".
     */
    public void a(String url, JSONObject res, com.b.b.d listener) {
        super.a(url, res, listener);
        owner.handleResponse(url, res, listener);
        owner.imageResponse = new StatsProtocol();
        try {
            owner.imageResponse.parseResponse(res);
            if (owner.imageResponse.response.code == 200) {
                owner.content = owner.content + owner.imageResponse.stats.id + ",";
            }
            // Listeners are notified for any status code, but not when parsing throws a
            // JSONException.
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
