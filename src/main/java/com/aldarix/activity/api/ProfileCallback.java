/*
 * Handles a profile reply for AccusationModel: the JSON is parsed into a new UserInfoProtocol in
 * the model's response field, and listeners are then notified whatever the status code; a
 * JSONException prevents the notification.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ProfileCallback extends AjaxCallback {

    final AccusationModel owner;

    ProfileCallback(AccusationModel model) {
        owner = model;
    }

    @Override
    public void callback(String url, Object json, AjaxStatus status) {
        callback(url, (JSONObject) json, status);
    }

    public void callback(String url, JSONObject res, AjaxStatus listener) {
        super.callback(url, res, listener);
        // onResponse runs before the field is replaced, so at that point response still holds the
        // previous reply.
        owner.onResponse(url, res, listener);
        owner.response = new UserInfoProtocol();
        try {
            owner.response.parseResponse(res);
            int i = owner.response.status.code;
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
