/*
 * Handles the reply to an OrderModel cancel-order request. It parses the JSON into a new
 * UserInfoProtocol on the model's shared response field, shows a short toast for success (code
 * 200) or failure, and then notifies the model's listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.widget.Toast;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class CancelOrderHandler  extends AjaxCallback {
    final OrderModel model;
    CancelOrderHandler(OrderModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response,
                  AjaxStatus complete) {
        // The cast routes JSON replies to the typed overload below. A non-null reply of any other
        // type would throw ClassCastException here.
        callback(url, (JSONObject)response, complete);
    }

    public void callback(String url, JSONObject response,
                  AjaxStatus complete) {
        super.callback(url, response, complete);

        model.onResponse(url, response, complete);

        model.response = new UserInfoProtocol();
        try {
            model.response.parseResponse(response);

            if (model.response.status.code == 200) {
                Toast.makeText(model.context, "取消订单成功", Toast.LENGTH_SHORT).show();
            } else {
                //显示错误提示
                Toast.makeText(model.context, "取消订单失败", Toast.LENGTH_SHORT).show();
            }

            model.notifyResponse(url, response, complete);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
