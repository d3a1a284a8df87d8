/*
 * Reads an order number reply. The status comes from the top level, and on a 200 code show_data is
 * passed to the preallocated OrderCodeInfo.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.ApiResult;
import com.aldarix.activity.protocol.models.OrderCodeInfo;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class OrderCodeResponse extends BaseModel {
    public ApiResult status = new ApiResult();

    public OrderCodeInfo data = new OrderCodeInfo();

    public void fromJson(JSONObject obj) {
        if (obj != null) {
            status.fromJson(obj);

            if (status.code == 200) {
                Log.i("CodeResponse", "获取订单编号成功");
                // optJSONObject returns null if show_data is missing or not an object, and that
                // null goes straight to parseJson.
                JSONObject item = obj.optJSONObject("show_data");
                data.parseJson(item);
            }
        }
    }
}
