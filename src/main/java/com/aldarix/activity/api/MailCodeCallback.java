/*
 * Handles the reply to MailCodeModel.sendMailCode by parsing it into a new GetCodeProtocol on the
 * model. It logs whether the code request succeeded, then notifies the model.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.GetCodeProtocol;

import org.json.JSONObject;

class MailCodeCallback extends AjaxCallback {
    final MailCodeModel owner;

  MailCodeCallback(MailCodeModel mailCodeModel) {
        owner = mailCodeModel;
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
        // A fresh object is made for each reply, so response never mixes fields from two replies.
        owner.response=new GetCodeProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.status.code==200)
    	    {
    		   Log.i("CodeModel", "获取验证码成功");
    	    }else{
    		   // Other codes are printed to stdout.
    		   System.out.println("服务器返回的信息是："+ owner.response.status.code);
    		  Log.i("CodeModel", "获取验证码失败");
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (Exception e) {
            // Any exception from parsing or logging lands here and skips notifyResponse for that
            // reply.
            e.printStackTrace();
        }

    }
}
