/*
 * Handles the reply to OrderModel.loadLogistics. The JSON is parsed into a new OrderListProtocol
 * on the shared orderResponse field, the outcome is logged by status code, and the model's
 * listeners are then notified.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.OrderListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理物流信息请求的回调函数。
 * 本类用于在用户请求物流信息时，获取返回的物流信息。
 */
class LogisticsHandler extends AjaxCallback {
    final OrderModel model;

    LogisticsHandler(OrderModel m) {
        model = m;
    }

    /**
     * 将响应数据转为 JSONObject 后处理
     *
     * @param url      请求的URL地址
     * @param response 请求的响应数据
     * @param complete 请求状态
     */
    @Override
    public void callback(String url, Object response, AjaxStatus complete) {
        // A reply that is not a JSONObject would throw ClassCastException at this cast.
        callback(url, (JSONObject) response, complete);
    }

    /**
     * 处理收到的响应
     *
     * @param url      请求的URL地址
     * @param response 请求的响应数据
     * @param complete 请求状态
     */
    public void callback(String url, JSONObject response, AjaxStatus complete) {
        super.callback(url, response, complete);

        model.onResponse(url, response, complete);
        // Assigned before parsing. A JSONException leaves this fresh object in place and skips
        // notifyResponse, so listeners never hear of that reply.
        model.orderResponse = new OrderListProtocol();
        try {
            model.orderResponse.parseResponse(response);

            // 判断请求是否成功，如果成功则记录日志信息，否则记录错误信息
            if (model.orderResponse.status.code == 200) {
                Log.i("orderModel", "获取信息成功");
            } else {
                Log.i("orderModel", "获取信息失败");
            }

            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
