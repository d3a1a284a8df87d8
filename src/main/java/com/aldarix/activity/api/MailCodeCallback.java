package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.GetCodeProtocol;

import org.json.JSONObject;

class MailCodeCallback extends c {
    /**
     * Callback for MailCodeModel.sendMailCode.
     */
    final MailCodeModel owner;

  MailCodeCallback(MailCodeModel mailCodeModel) {
        owner = mailCodeModel;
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
        // Replaced on every reply before parsing.
        owner.response=new GetCodeProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.response.code==200)
    	    {
    		   Log.i("CodeModel", "获取验证码成功");
    	    }else{
    		   // Other codes are printed to stdout, and the log line after it uses the same text
    		   // as the success branch.
    		   System.out.println("服务器返回的信息是："+ owner.response.response.code);
    		  Log.i("CodeModel", "获取验证码成功");
    	    }
            // Runs for every parsed code.
            owner.a(flag, response, status);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
