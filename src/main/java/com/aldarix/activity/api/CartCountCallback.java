/*
 * Parses a cart reply into a new UserInfoProtocol in CartApi's cartOpResult field, logs whether
 * the code was 200, and notifies the CartApi. Parse failures are printed and skip the
 * notification.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class CartCountCallback extends AjaxCallback {

    final CartApi owner;
    /**
     * 
     * @param cartApi 用于获取回调的信息
     */
	CartCountCallback(CartApi cartApi) {
        owner = cartApi;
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
        // The field is replaced before parsing, so after a failed parse cartOpResult holds the new
        // object rather than the previous reply.
        owner.cartOpResult =new UserInfoProtocol();
        try {
            owner.cartOpResult.parseResponse(response);
            if(owner.cartOpResult.status.code==200)
    	    {
    		   Log.i("TAG","成功");
    	    }else{
    		  Log.i("TAG", "失败");
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
