/*
 * Parses the reply to BarcodeCheckModel.checkBarcode into a new SendCodeProtocol stored on the
 * model, logs success or failure, then notifies the model. The plain-Object callback casts to
 * JSONObject, which matches the JSONObject.class type the model requests.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.SendCodeProtocol;

import org.json.JSONObject;

class BarcodeCheckCallback extends AjaxCallback {
    final BarcodeCheckModel owner;
    BarcodeCheckCallback(BarcodeCheckModel codeModel) {
        owner = codeModel;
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
        owner.response=new SendCodeProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.status.code==200)
    	    {
    		   Log.i("成功", owner.response.status.message);
    	    }else{
    		   System.out.println("服务器返回的状态码："+ owner.response.status.code);
    		   Log.i("失败", owner.response.status.message);
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (Exception e) {
            // Catches any Exception, not only JSON errors. A failure while parsing or logging
            // therefore skips notifyResponse and leaves response holding the partly filled new
            // object.
            e.printStackTrace();
        }

    }
}
