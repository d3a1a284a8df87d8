/*
 * Handles the reply to OrderModel.returnLogistics. It parses the reply into a new
 * OrderListProtocol on orderResponse, logs whether the status code was 200, and notifies
 * listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.OrderListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货物流信息提交请求的回调。
 */
class ReturnLogisticsHandler extends AjaxCallback {
    // 模块调用类的对象
    final OrderModel model;

    /**
     * 构造函数，传入模块调用类的对象。
     *
     * @param m 模块调用类的对象
     */
    ReturnLogisticsHandler(OrderModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response, AjaxStatus complete) {
        callback(url, (JSONObject) response, complete);
    }

    public void callback(String url, JSONObject response, AjaxStatus complete) {
        super.callback(url, response, complete);

        model.onResponse(url, response, complete);
        // Created before parsing, so even a failed parse replaces whatever result another
        // OrderModel handler left here.
        model.orderResponse = new OrderListProtocol();
        try {
            model.orderResponse.parseResponse(response);
            if (model.orderResponse.status.code == 200) {
                Log.i("orderModel", "提交信息成功");
            } else {
                Log.i("orderModel", "提交信息失败");
            }

            // Listeners are told only after a successful parse, and only then can they read the
            // code logged above.
            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
