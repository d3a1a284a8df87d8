/*
 * Parses the reply to ComplaintModel.submitComplaint into the model's response field and notifies
 * the model. No status code is checked here, so readers must inspect response.status themselves.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.CommentListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于获取投诉的回调信息
 */
class ComplaintCallback extends AjaxCallback {
    
	final ComplaintModel owner;

    ComplaintCallback(ComplaintModel complaintModel) {
        owner = complaintModel;
    }

    @Override
    public void callback(String flag, Object response,
            AjaxStatus status) {
        this.callback(flag, (JSONObject) response, status);
    }

    public void callback(String flag, JSONObject response,
            AjaxStatus status) {
        super.callback(flag, response,status);
        owner.onResponse(flag, response, status);
        // A new CommentListProtocol is created for each reply.
        owner.response=new CommentListProtocol();

        try {
            owner.response.parseResponse(response);
            // Reached only if parsing succeeds. A JSONException skips notification and leaves the
            // new, partly filled response in place.
            owner.notifyResponse(flag, response, status);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
