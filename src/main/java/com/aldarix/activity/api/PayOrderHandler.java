/*
 * Handles the reply to OrderModel.payOrder. The JSON is parsed into a new UserInfoProtocol on the
 * model's shared response field, a log line records whether the status code was 200, and listeners
 * are then notified.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class PayOrderHandler extends AjaxCallback {
    final OrderModel model;

    PayOrderHandler(OrderModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response,
                  AjaxStatus complete) {
        callback(url, (JSONObject) response, complete);
    }

    public void callback(String url, JSONObject response,
                  AjaxStatus complete) {
        super.callback(url, response, complete);

        model.onResponse(url, response, complete);
        // The cancel, confirm-receipt and delete handlers also write this field, so listeners must
        // read it before another of those replies replaces it.
        model.response = new UserInfoProtocol();
        try {
            model.response.parseResponse(response);
            // The outcome is only logged. Callers must read response.status.code themselves
            // after notification.
            if (model.response.status.code == 200) {
                Log.i("orderModel","订单状态支付成功");
            } else {
                Log.i("orderModel","订单状态支付失败");
            }
            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
