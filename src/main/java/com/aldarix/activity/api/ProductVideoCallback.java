package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.SettingsResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback for loadVideo. It stores the parsed settings in video.
 */
class ProductVideoCallback extends c {

    final ProductDetailModel owner;

    ProductVideoCallback(ProductDetailModel productDetailModel){
        owner = productDetailModel;
    }

    @Override
    public void a(String flag, Object response,
            d status) {
        this.a(flag, (JSONObject) response, status);
    }

    public void a(String flag, JSONObject response,
            d status) {
        super.a(flag, response,status);
        owner.b(flag, response, status);
        // A new SettingsResponse is created for each reply.
        owner.videoResponse=new SettingsResponse();

        try {
            owner.videoResponse.parseResponse(response);
            if(owner.videoResponse.status.code==200)
    	    {
                // video stays null until the first reply with code 200.
                owner.video=owner.videoResponse.settings;
    	    }
            // Also runs for codes other than 200, so video may still be null when the owner is
            // notified.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
