package com.aldarix.activity.api;

import android.util.Log;

import com.aldarix.activity.protocol.QuestionResponse;
import com.aldarix.activity.protocol.models.QUESTION;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionHandler  extends com.b.b.c {
    final QuestionModel model;

    QuestionHandler(QuestionModel m) {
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
        // This protocol exposes its code under status, not response as in the order protocols.
        model.response = new QuestionResponse();
        try {
            model.response.parseResponse(response);

            // The codes 200 and 500 each get their own branch. Any other code falls to the last
            // branch.
            if (model.response.status.code == 200) {
                Log.v("RESULT", "成功：" + model.response.status.message);
            } else if (model.response.status.code == 500) {

                Log.v("RESULT", model.response.status.message);

                // The parsed question is read here, but nothing is done with it.
                QUESTION question = model.response.question;
            } else {
                System.out.println("后台返回的状态码：" + model.response.status.code);
                Log.i("PasswordQuestionModel","问题没有成功");

            }

            // Listeners are notified for every parsed code. A JSONException skips this.
            model.notifyResponse(url, response, complete);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
