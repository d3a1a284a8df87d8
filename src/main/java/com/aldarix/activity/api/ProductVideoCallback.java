/*
 * Handles the reply to ProductDetailModel.loadVideo by parsing it into a new SettingsResponse in
 * videoResponse. On code 200 it sets the model's video to the parsed settings.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.SettingsResponse;

import org.json.JSONException;
import org.json.JSONObject;

class ProductVideoCallback extends AjaxCallback {

    final ProductDetailModel owner;

    ProductVideoCallback(ProductDetailModel productDetailModel){
        owner = productDetailModel;
    }

    @Override
    public void callback(String flag, Object response,
            AjaxStatus status) {
        this.callback(flag, (JSONObject) response, status);
    }

    public void callback(String flag, JSONObject response,
            AjaxStatus status) {
        super.callback(flag, response,status);
        owner.onResponse(flag, response, status);
        owner.videoResponse=new SettingsResponse();

        try {
            owner.videoResponse.fromJson(response);
            if(owner.videoResponse.status.code==200)
    	    {
                // video has no initial value, so it stays null unless some reply has reached this
                // line.
                owner.video=owner.videoResponse.settings;
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
