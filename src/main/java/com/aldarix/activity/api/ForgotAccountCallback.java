package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.StatusResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotAccountCallback extends c {

    /**
     * Callback for ForgotAccountModel.checkAccount.
     */
    final ForgotAccountModel owner;

    ForgotAccountCallback(ForgotAccountModel forgotModel) {
        owner = forgotModel;
    }

    @Override
    public void a(String flag, Object response,
            d status) {
        this.a(flag, (JSONObject) response, status);
    }

    public void a(String flag, JSONObject response,
            d status) {
        super.a(flag, response, status);
        owner.b(flag, response, status);
        // A new StatusResponse replaces the old one before parsing, so stale data never remains
        // after a reply.
        owner.response=new StatusResponse();
        try {
            owner.response.parseResponse(response);
            // Code 200 leads to no action here. Only 500 is logged, and every code reaches the
            // owner.
            if(owner.response.status.code==200)
    	    {	    
            }else if(owner.response.status.code==500)
    	    {
    	    	Log.v("RESULT", owner.response.status.message);
    	    }
            // Skipped when JSON parsing throws, so the owner gets no notification for malformed
            // replies.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
