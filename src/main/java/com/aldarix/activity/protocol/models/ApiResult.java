/*
 * Holds the status and message of a server reply, read from its JSON.
 */
package com.aldarix.activity.protocol.models;

import android.util.Log;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * API返回实体
 */
public class ApiResult extends BaseModel {
    /**
     * -999 survives only if fromJson never ran or got null; a reply without "status" sets 0
     * through optInt, and code always copies status.
     */
    public int status = -999;
    public int code = -999;
    public String message;

    public void fromJson(JSONObject json) {
        if( json != null ){
            status = json.optInt("status");
            code = status;
            message = json.optString("message");

            Log.d("RESULT", "status:" + status);
            Log.d("RESULT", "msg:" + message);
        }
    }
}
