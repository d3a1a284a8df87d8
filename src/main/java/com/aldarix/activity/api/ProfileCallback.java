package com.aldarix.activity.api;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileCallback extends com.b.b.c {

    final AccusationModel owner;

    ProfileCallback(AccusationModel model) {
        owner = model;
    }

    @Override
    public void a(String paramString, Object paramObject, com.b.b.d paramApiResponseListener) {
        a(paramString, (JSONObject) paramObject, paramApiResponseListener);
    }

    /**
     * Stores the parsed reply in owner.response and notifies listeners whatever the code is. Only
     * a JSONException skips the notification.
     */
    public void a(String url, JSONObject res, com.b.b.d listener) {
        super.a(url, res, listener);
        owner.handleResponse(url, res, listener);
        owner.response = new UserInfoProtocol();
        try {
            owner.response.parseResponse(res);
            int i = owner.response.response.code;
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
