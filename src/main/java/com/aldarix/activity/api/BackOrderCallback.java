package com.aldarix.activity.api;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class BackOrderCallback extends com.b.b.c {

    final BackOrderModel owner;

    BackOrderCallback(BackOrderModel model) {
        this.owner = model;
    }

    @Override
    public void a(String url, Object object, com.b.b.d listener) {
        a(url, (JSONObject) object, listener);
    }

    /**
     * Listeners are notified only on code 200. Any other code, or a JSONException, leaves them
     * uncalled, though backOrderResponse is still replaced.
     */
    public void a(String url, JSONObject res, com.b.b.d listener) {
        super.a(url, res, listener);
        owner.handleResponse(url, res, listener);
        owner.backOrderResponse = new UserInfoProtocol();
        try {
            owner.backOrderResponse.parseResponse(res);
            if (owner.backOrderResponse.response.code == 200) {
                owner.notifyResponse(url, res,listener);
            }
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
