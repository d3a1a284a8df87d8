package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.models.POSTUSERS;
import com.aldarix.activity.protocol.UserLoginProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class PersonalDataHandler extends com.b.b.c {
    final PersonalDataModel model;

    PersonalDataHandler(PersonalDataModel m) {
        model = m;
    }

    @Override
    public void a(String url, Object response,
                  com.b.b.d complete) {
        // The cast fails with ClassCastException if the reply is not a JSONObject.
        a(url, (JSONObject) response, complete);
    }

    public void a(String url, JSONObject response,
                  com.b.b.d complete) {
        super.a(url, response, complete);

        model.onResponse(url, response, complete);

        // The reply is parsed as a UserLoginProtocol, whose code sits under response.
        model.response = new UserLoginProtocol();
        try {
            model.response.parseResponse(response);
            // The codes 200 and 500 log the server message. Other codes print the code and log
            // through model.tag.
            if (model.response.response.code == 200) {
                Log.v("persRESULT", "成功：" + model.response.response.message);
            } else if (model.response.response.code == 500) {
                Log.v("persRESULT", "错误：" + model.response.response.message);
                // The parsed user is read but not stored anywhere.
                POSTUSERS users = model.response.user;
            } else {
                System.out.println("后台返回的状态码：" + model.response.response.code);
                Log.i(model.tag, "数据没有成功");
            }
            // Notification covers every parsed code and is skipped on JSONException.
            model.notifyResponse(url, response, complete);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
