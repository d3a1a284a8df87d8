/*
 * Handles the reply to ProductDetailModel.loadBrief by parsing it into a new ShopBriefProtocol in
 * briefResponse. On code 200 only, it copies the detail into the model's brief.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.ShopBriefProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ProductBriefCallback extends AjaxCallback {
    final ProductDetailModel owner;
   
    ProductBriefCallback(ProductDetailModel briefModel) {
        owner = briefModel;
    }

    @Override
    public void callback(String flag, Object response,
            AjaxStatus status) {
        this.callback(flag, (JSONObject) response,status);
    }

    public void callback(String flag, JSONObject response,
            AjaxStatus status) {
        super.callback(flag, response, status);
        owner.onResponse(flag, response, status);
        owner.briefResponse=new ShopBriefProtocol();
        try {
            owner.briefResponse.parseResponse(response);
            if(owner.briefResponse.status.code==200)
    	    {
    		// On other codes brief keeps its previous value, which at first is the ShopBrief
    		// created with the model.
    		owner.brief=owner.briefResponse.detail;
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
