/*
 * Reads the status of a set-email reply into status. On a 200 code it only logs, and no other
 * field is read.
 */
package com.aldarix.activity.protocol;

import android.util.Log;

import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

public class SetEmailResponse extends BaseModel {

    public ApiResult status = new ApiResult();

    public void fromJson(JSONObject data) {
        if (data != null) {
            status.fromJson(data);
            if (status.code == 200) {
                Log.i("setemail", "ok");
            }
        }
    }
}
