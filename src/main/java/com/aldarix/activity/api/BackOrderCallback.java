/*
 * Handles the reply to BackOrderModel's back-order request. The library's untyped callback is
 * forwarded to the typed overload, which records the reply on the model, replaces
 * backOrderResponse with a freshly parsed UserInfoProtocol and then notifies listeners, who read
 * the result from that field.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class BackOrderCallback extends AjaxCallback {

    final BackOrderModel owner;

    BackOrderCallback(BackOrderModel model) {
        this.owner = model;
    }

    /**
     * The library invokes this erased Object form, and forwarding it makes the typed overload
     * below run; a reply that is not a JSONObject fails the cast here.
     */
    @Override
    public void callback(String url, Object object, AjaxStatus listener) {
        callback(url, (JSONObject) object, listener);
    }

    /**
     * Listeners are notified for every code. A JSONException leaves them uncalled, though
     * backOrderResponse is still replaced.
     */
    public void callback(String url, JSONObject res, AjaxStatus listener) {
        super.callback(url, res, listener);
        owner.onResponse(url, res, listener);
        owner.backOrderResponse = new UserInfoProtocol();
        try {
            owner.backOrderResponse.parseResponse(res);
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
