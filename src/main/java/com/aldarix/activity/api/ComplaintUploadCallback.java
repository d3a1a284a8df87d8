/*
 * Handles the reply to ComplaintModel.uploadComplaint by parsing it into a new StatsProtocol. On
 * code 200 it appends the returned id plus a comma to the static uploadedIds.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.StatsProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于图片投诉信息的回调数据 
 */
class ComplaintUploadCallback extends AjaxCallback {

    final ComplaintModel owner;

    ComplaintUploadCallback(ComplaintModel complaintModel) {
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
        owner.uploadResponse=new StatsProtocol();

        try {
            owner.uploadResponse.parseResponse(response);
            if(owner.uploadResponse.status.code==200)
    	    {
            	   // Because uploadedIds is static, this appends to the string shared by all
            	   // ComplaintModel instances. For ids 12 then 15 it becomes "12,15,", keeping the
            	   // trailing comma.
            	   owner.uploadedIds=owner.uploadedIds+owner.uploadResponse.stats.id+",";
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
