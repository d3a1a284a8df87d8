/*
 * Handles the reply to CommodityDetailModel.loadCommodityDetail by parsing it into a new
 * CommentListProtocol. On code 200 it replaces the model's comments list with the parsed items.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.CommentListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class CommodityDetailCallback extends AjaxCallback {

    final CommodityDetailModel owner;

    CommodityDetailCallback(CommodityDetailModel commodityModel){
        owner = commodityModel;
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
        owner.response=new CommentListProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.status.code==200)
    	    {
    		   // Clearing first makes each successful reply replace the list rather than append to
    		   // it. For example, two replies of 3 and 5 items leave 5.
    		   owner.comments.clear();
    		   owner.comments.addAll(owner.response.items);
    	    }
            // Runs for every parsed code, so callers should check response.status.code before
            // trusting comments.
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
