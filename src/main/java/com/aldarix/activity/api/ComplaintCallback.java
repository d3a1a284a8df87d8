package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.GoodsListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此类用于获取投诉的回调信息
 */
class ComplaintCallback extends c {
    
	/**
	 * Callback for ComplaintModel.submitComplaint.
	 */
	final ComplaintModel owner;

    ComplaintCallback(ComplaintModel complaintModel) {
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
        // A new GoodsListProtocol is created for each reply.
        owner.response=new GoodsListProtocol();

        try {
            owner.response.parseResponse(response);
            // Unlike the other callbacks, the owner is notified only on code 200. Other codes give
            // no notification at all.
            if(owner.response.response.code==200)
    	    {
            	   owner.a(flag, response, status);
    	    }
            
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
