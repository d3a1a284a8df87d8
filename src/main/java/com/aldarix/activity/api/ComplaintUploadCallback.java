package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.StatsProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于图片投诉信息的回调数据 
 */
class ComplaintUploadCallback extends c {

    /**
     * Callback for ComplaintModel.uploadComplaint.
     */
    final ComplaintModel owner;

    ComplaintUploadCallback(ComplaintModel complaintModel) {
        owner = complaintModel;
    }

    @Override
    public void a(String flag, Object response,
            d status) {
        this.a(flag, (JSONObject) response, status);
    }

    public void a(String flag, JSONObject response,
            d status) {
        super.a(flag, response,status);
        owner.b(flag, response, status);
        // Replaced before parsing on each upload reply.
        owner.uploadResponse=new StatsProtocol();

        try {
            owner.uploadResponse.parseResponse(response);
            if(owner.uploadResponse.response.code==200)
    	    {
            	   // Adds the id with a trailing comma, so after two uploads "" becomes "12,15,".
            	   // The last comma stays unless the caller removes it.
            	   owner.uploadedIds=owner.uploadedIds+owner.uploadResponse.stats.id+",";
    	    }
            // The owner is notified for every code.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
