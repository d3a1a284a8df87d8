package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.UserInfoProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to ProductListModel.addToCart and stores the parsed result in addCartResponse.
 */
class AddCartCallback extends AjaxCallback {

    final ProductListModel owner;
    /**
     * 
     * @param productListModel 用于获取回调的信息
     */
    AddCartCallback(ProductListModel productListModel) {
        owner = productListModel;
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
        // Written to addCartResponse, which is a separate field from productsResponse, so the list result
        // is not overwritten.
        owner.addCartResponse=new UserInfoProtocol();
        try {
            owner.addCartResponse.parseResponse(response);
            // On 200 the only action is logging. Other codes are not logged but still reach the
            // owner below.
            if(owner.addCartResponse.status.code==200)
    	    {
    		   Log.d("RESULT", "STATUS:+"+ owner.addCartResponse.status.code);
    	    }
            // Skipped only when parseResponse throws JSONException.
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
