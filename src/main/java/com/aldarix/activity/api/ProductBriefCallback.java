package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.ItemDetailProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for loadBrief. It keeps the detail from the reply only on code 200.
 */
class ProductBriefCallback extends c {
    final ProductDetailModel owner;
   
    ProductBriefCallback(ProductDetailModel briefModel) {
        owner = briefModel;
    }

    @Override
    public void a(String flag, Object response,
            d status) {
        this.a(flag, (JSONObject) response,status);
    }

    public void a(String flag, JSONObject response,
            d status) {
        super.a(flag, response, status);
        owner.b(flag, response, status);
        // The raw response is replaced even on failure, while brief keeps its last good value.
        owner.briefResponse=new ItemDetailProtocol();
        try {
            owner.briefResponse.parseResponse(response);
            if(owner.briefResponse.response.code==200)
    	    {
    		// The reference is taken from the parsed protocol rather than copied into the existing
    		// object.
    		owner.brief=owner.briefResponse.detail;
    	    }
            // Runs for every parsed code.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
