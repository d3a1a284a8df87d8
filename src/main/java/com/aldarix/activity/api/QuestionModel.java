/*
 * Submits a QUESTION, sent as its toMap result, and lets QuestionHandler store the parsed reply in
 * the public response field before listeners are notified.
 */
package com.aldarix.activity.api;

import com.calrolin.framework.model.BaseModel;
import android.content.Context;

import com.aldarix.activity.protocol.QuestionResponse;
import com.aldarix.activity.protocol.models.QUESTION;

import org.json.JSONObject;

public class QuestionModel extends BaseModel {

    public QuestionModel(Context context) {
        super(context);
    }

    /**
     * Replaced with a new QuestionResponse on every reply.
     */
    public QuestionResponse response;

    public void submitQuestion(QUESTION quest) {
        QuestionHandler h = new QuestionHandler(this);

        query.request("PersonCenter/SetquestApi/setquest/alt/json", JSONObject.class, quest.toMap(), h);
        query.send(h);
    }

}
