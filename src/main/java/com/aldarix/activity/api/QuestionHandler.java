/*
 * Handles the reply to QuestionModel.submitQuestion. The JSON is read into a new QuestionResponse
 * through fromJson. The status message or code is logged according to whether the code is 200, 500
 * or another value, and the model's listeners are then notified.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import android.util.Log;

import com.aldarix.activity.protocol.QuestionResponse;
import com.aldarix.activity.protocol.models.QUESTION;

import org.json.JSONException;
import org.json.JSONObject;

class QuestionHandler  extends AjaxCallback {
    final QuestionModel model;

    QuestionHandler(QuestionModel m) {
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
        // This protocol exposes its code under status, as the order protocols do.
        model.response = new QuestionResponse();
        try {
            // If fromJson throws JSONException, logging and notifyResponse are skipped and
            // model.response keeps the fresh object created above.
            model.response.fromJson(response);

            if (model.response.status.code == 200) {
                Log.v("RESULT", "成功：" + model.response.status.message);
            } else if (model.response.status.code == 500) {

                Log.v("RESULT", model.response.status.message);

                QUESTION question = model.response.question;
            } else {
                System.out.println("后台返回的状态码：" + model.response.status.code);
                // Unlike the other branches, this one logs under the fixed tag
                // PasswordQuestionModel rather than RESULT.
                Log.i("PasswordQuestionModel","问题没有成功");

            }

            model.notifyResponse(url, response, complete);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
