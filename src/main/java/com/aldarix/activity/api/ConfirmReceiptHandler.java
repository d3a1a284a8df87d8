package com.aldarix.activity.api;

import android.widget.Toast;

import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ConfirmReceiptHandler  extends com.b.b.c {
    final OrderModel model;
    ConfirmReceiptHandler(OrderModel m) {
        model = m;
    }

    @Override
    public void a(String url, Object response,
                  com.b.b.d complete) {
        // The cast fails with ClassCastException if the reply is not a JSONObject.
        a(url, (JSONObject)response, complete);
    }

    public void a(String url, JSONObject response,
                  com.b.b.d complete) {
        super.a(url, response, complete);

        // The model hook runs before the shared response field is replaced by the new parse
        // result.
        model.onResponse(url, response, complete);

        model.response = new UserInfoProtocol();
        try {
            model.response.parseResponse(response);

            // Only the code 200 counts as a successful receipt. Every other code shows the generic
            // failure toast.
            if (model.response.response.code == 200) {
                Toast.makeText(model.context, "恭喜收货成功", Toast.LENGTH_SHORT).show();
            } else {
                //显示错误提示
                Toast.makeText(model.context, "对不起！操作失败", Toast.LENGTH_SHORT).show();
            }

            // Listeners are notified after the toast, for both outcomes. Parsing errors skip this.
            model.notifyResponse(url, response, complete);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
