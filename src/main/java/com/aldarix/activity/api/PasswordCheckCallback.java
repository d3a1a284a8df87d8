/*
 * Parses the reply to PasswordCheckModel.checkPassword into a new CheckPasswordResponse on the
 * model. It logs under the model's tag on code 200 or logs the server message on code 500, then
 * notifies the model.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.CheckPasswordResponse;

import org.json.JSONException;
import org.json.JSONObject;

class PasswordCheckCallback extends AjaxCallback {

    final PasswordCheckModel owner;
   PasswordCheckCallback(PasswordCheckModel pwdModel) {
        owner = pwdModel;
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
        owner.response=new CheckPasswordResponse();
        try {
            owner.response.fromJson(response);
            if(owner.response.status.code==200)
    	    {
    		   Log.i( owner.tag,"校验成功");
    	    }else if(owner.response.status.code==500)
    	    {
    	    	Log.v("RESULT", owner.response.status.message);
    	    }
            // Reached for every parsed code, including codes other than 200 and 500, which are not
            // logged.
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
