package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.SendCodeProtocol;

import org.json.JSONObject;

/**
 * Callback for BarcodeCheckModel.checkBarcode.
 */
class BarcodeCheckCallback extends c {
    final BarcodeCheckModel owner;
    BarcodeCheckCallback(BarcodeCheckModel codeModel) {
        owner = codeModel;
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
        // A new SendCodeProtocol overwrites any earlier result, including one from the per-user
        // check.
        owner.response=new SendCodeProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.response.code==200)
    	    {
    		   // The server message is used as the log text. Log.i throws on a null message, and
    		   // the broad catch below then skips the owner call.
    		   Log.i("成功", owner.response.response.message);
    	    }else{
    		   System.out.println("服务器返回的状态码："+ owner.response.response.code);
    		   Log.i("失败", owner.response.response.message);
    	    }
            // Reached for every code once parsing and logging succeed.
            owner.a(flag, response, status);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
