/*
 * Handles the reply to an OrderModel confirm-receipt request. It parses the JSON into a new
 * UserInfoProtocol on the model's shared response field, shows a toast that depends on whether the
 * status code is 200, and then notifies the model's listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.widget.Toast;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiptHandler  extends AjaxCallback {
    final OrderModel model;
    ConfirmReceiptHandler(OrderModel m) {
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

        // A new protocol object replaces the previous one on every reply. If parsing throws, both
        // the toast and notifyResponse are skipped.
        model.response = new UserInfoProtocol();
        try {
            model.response.parseResponse(response);

            if (model.response.status.code == 200) {
                Toast.makeText(model.context, "恭喜收货成功", Toast.LENGTH_SHORT).show();
            } else {
                //显示错误提示
                Toast.makeText(model.context, "对不起！操作失败", Toast.LENGTH_SHORT).show();
            }

            model.notifyResponse(url, response, complete);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
