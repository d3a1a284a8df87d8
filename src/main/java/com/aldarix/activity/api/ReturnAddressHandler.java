/*
 * Handles the reply to OrderModel.loadReturnAddress. The JSON fills a new OrderListProtocol on the
 * shared orderResponse field, the result is logged by status code 200, and listeners are then
 * notified so they can read it.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.OrderListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理返回地址操作的回调函数。
 * 本类用于在用户取退货地址时，获取返回的退货地址信息。
 */
class ReturnAddressHandler extends AjaxCallback {
    final OrderModel model;

    ReturnAddressHandler(OrderModel m) {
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
        // The other OrderModel handlers that parse into OrderListProtocol share this field, so a
        // later reply from loadLogistics, requestFee or loadOrderList replaces this address
        // result.
        model.orderResponse = new OrderListProtocol();
        try {
            // 解析请求的响应数据
            model.orderResponse.parseResponse(response);

            // 判断请求是否成功
            if (model.orderResponse.status.code == 200) {
                Log.i("orderModel", "获取信息成功");
            } else {
                Log.i("orderModel", "获取信息失败");
            }

            // Reached only when parsing succeeds. After a JSONException, no listener hears of this
            // reply.
            model.notifyResponse(url, response, complete);
        } catch (JSONException e) {
            // 打印异常信息
            e.printStackTrace();
        }
    }
}
