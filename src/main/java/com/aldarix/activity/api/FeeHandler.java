/*
 * Receives the reply to OrderModel.requestFee. It parses the JSON into a new OrderListProtocol on
 * the shared orderResponse field, logs success or failure by status code 200, and then notifies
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
 * FeeHandler 类为回调函数类，用于处理费用请求的结果。
 * 本类主要用于解析请求的响应，并记录相应的日志。
 *
 */
class FeeHandler extends AjaxCallback {

    // 模块调用类的引用
    final OrderModel model;

    // 构造函数，传入模块调用类的引用
    FeeHandler(OrderModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response, AjaxStatus complete) {
        // A reply that is not a JSONObject would throw ClassCastException at this cast.
        callback(url, (JSONObject) response, complete);
    }

    public void callback(String url, JSONObject response, AjaxStatus complete) {
        super.callback(url, response, complete);

        model.onResponse(url, response, complete);
        // orderResponse is also written by the logistics, return-address, return-logistics,
        // image-upload and order-list handlers, so whichever reply arrives last wins.
        model.orderResponse = new OrderListProtocol();
        try {
            // 解析请求的响应
            model.orderResponse.parseResponse(response);
            if (model.orderResponse.status.code == 200) {
                // 请求成功，日志记录
                Log.i("orderModel", "获取信息成功");
            } else {
                // 请求失败，日志记录
                Log.i("orderModel", "获取信息失败");
            }

            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
