package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a JSON reply into a UserInfoProtocol and stores it on the owning CartApi as cartOpResult.
 */
class AccountCheckCallback extends c {

    final CartApi owner;
    /**
     * 
     * @param cartApi 用于获取回调的信息
     */
	AccountCheckCallback(CartApi cartApi) {
        owner = cartApi;
    }

    @Override
    public void a(String flag, Object response,
            d status) {
        // The framework delivers an Object, so it is cast to JSONObject. A reply of any other type
        // throws ClassCastException here.
        this.a(flag, (JSONObject) response, status);
    }

    public void a(String flag, JSONObject response,
            d status) {
        super.a(flag, response, status);
        owner.b(flag, response, status);
        // A fresh object replaces the previous result on every reply, even if parsing then fails.
        owner.cartOpResult =new UserInfoProtocol();
        try {
            owner.cartOpResult.parseResponse(response);
            if(owner.cartOpResult.response.code==200)
    	    {
    		   Log.i("TAG","成功");
    	    }else{
    		  Log.i("TAG", "失败");
    	    }
            // Runs for any parsed code, not only 200. It is skipped when parseResponse throws.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
