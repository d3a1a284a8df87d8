/*
 * Parses the reply to ForgotAccountModel.checkAccount into a new StatusResponse on the model and
 * notifies it. Code 200 triggers nothing here and code 500 logs the server message. Other codes
 * are passed on without logging.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.StatusResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ForgotAccountCallback extends AjaxCallback {

    final ForgotAccountModel owner;

    ForgotAccountCallback(ForgotAccountModel forgotModel) {
        owner = forgotModel;
    }

    @Override
    public void callback(String flag, Object response,
            AjaxStatus status) {
        this.callback(flag, (JSONObject) response, status);
    }

    public void callback(String flag, JSONObject response,
            AjaxStatus status) {
        super.callback(flag, response, status);
        owner.onResponse(flag, response, status);
        owner.response=new StatusResponse();
        try {
            owner.response.fromJson(response);
            // The 200 branch is empty, so success is visible only to whoever reads response after
            // notifyResponse.
            if(owner.response.status.code==200)
    	    {	    
            }else if(owner.response.status.code==500)
    	    {
    	    	Log.v("RESULT", owner.response.status.message);
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
