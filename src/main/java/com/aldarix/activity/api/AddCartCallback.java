package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to ProductListModel.addToCart and stores the parsed result in listResponse.
 */
class AddCartCallback extends c {

    final ProductListModel owner;
    /**
     * 
     * @param productListModel 用于获取回调的信息
     */
    AddCartCallback(ProductListModel productListModel) {
        owner = productListModel;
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
        // Written to listResponse, which is a separate field from cartResponse, so the list result
        // is not overwritten.
        owner.listResponse=new UserInfoProtocol();
        try {
            owner.listResponse.parseResponse(response);
            // On 200 the only action is logging. Other codes are not logged but still reach the
            // owner below.
            if(owner.listResponse.response.code==200)
    	    {
    		   Log.d("RESULT", "STATUS:+"+ owner.listResponse.response.code);
    	    }
            // Skipped only when parseResponse throws JSONException.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
