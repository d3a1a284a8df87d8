/*
 * Handles the reply to PersonalDataModel.updateSelfInfo. It parses the JSON into a new
 * UserLoginProtocol on the model's response field. It logs the server message for codes 200 and
 * 500, prints the code for any other value, and then notifies listeners.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.activity.protocol.UserLoginProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalDataHandler extends AjaxCallback {
    final PersonalDataModel model;

    PersonalDataHandler(PersonalDataModel m) {
        model = m;
    }

    @Override
    public void callback(String url, Object response,
                  AjaxStatus complete) {
        callback(url, (JSONObject) response, complete);
    }

    public void callback(String url, JSONObject response,
                  AjaxStatus complete) {
        super.callback(url, response, complete);

        model.onResponse(url, response, complete);

        // The reply is parsed as a UserLoginProtocol, whose code sits under status.
        model.response = new UserLoginProtocol();
        try {
            // A JSONException here skips both the logging and notifyResponse, leaving the fresh
            // object on model.response with no listener called.
            model.response.parseResponse(response);
            if (model.response.status.code == 200) {
                Log.v("persRESULT", "成功：" + model.response.status.message);
            } else if (model.response.status.code == 500) {
                Log.v("persRESULT", "错误：" + model.response.status.message);
                POSTUSERS users = model.response.user;
            } else {
                System.out.println("后台返回的状态码：" + model.response.status.code);
                // This branch logs under model.tag, while the 200 and 500 branches use the fixed
                // tag persRESULT.
                Log.i(model.tag, "数据没有成功");
            }
            model.notifyResponse(url, response, complete);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
