package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.GoodsListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for CommodityDetailModel.loadCommodityDetail.
 */
class CommodityDetailCallback extends c {

    final CommodityDetailModel owner;

    CommodityDetailCallback(CommodityDetailModel commodityModel){
        owner = commodityModel;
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
        owner.response=new GoodsListProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.response.code==200)
    	    {
    		   // Cleared only on code 200, so a failed reply leaves the previous comments in
    		   // place. Repeated loads do not duplicate items.
    		   owner.comments.clear();
    		   owner.comments.addAll(owner.response.items);
    	    }
            // Runs for every parsed code, so callers should check response.response.code before
            // trusting comments.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
