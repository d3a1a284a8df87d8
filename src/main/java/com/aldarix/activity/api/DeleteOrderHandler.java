/*
 * Handles the reply to an OrderModel delete-order request. The JSON fills a new UserInfoProtocol
 * on the model's response field, a success or failure toast is chosen by status code 200, and
 * listeners are then notified.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.widget.Toast;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteOrderHandler extends AjaxCallback {
    final OrderModel model;
    DeleteOrderHandler(OrderModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response,
                  AjaxStatus complete) {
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
                Toast.makeText(model.context, "删除订单成功", Toast.LENGTH_SHORT).show();
            } else {
                //显示错误提示
                Toast.makeText(model.context, "删除订单失败", Toast.LENGTH_SHORT).show();
            }

            // Listeners run after the toast and read the parsed result from model.response. The
            // cancel, confirm-receipt and pay handlers write that same field.
            model.notifyResponse(url, response, complete);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
