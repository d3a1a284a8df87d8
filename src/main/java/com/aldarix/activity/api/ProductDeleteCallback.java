/*
 * Handles the reply to ProductDeleteModel.deleteProduct by parsing it into a new
 * DeleteFoodProtocol on the model. For any code other than 200 it prints the server message to
 * stderr, then notifies the model.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.DeleteFoodProtocol;

import org.json.JSONObject;

class ProductDeleteCallback extends AjaxCallback {
    final ProductDeleteModel owner;

    ProductDeleteCallback(ProductDeleteModel productDeleteModel) {
        owner = productDeleteModel;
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
        owner.response=new DeleteFoodProtocol();
        try {
            owner.response.parseResponse(response);
            if(owner.response.status.code==200)
    	    {

    	    }else{
    		   System.err.println("服务器返回的数据是："+owner.response.status.message);
    		 
    	    }
            owner.notifyResponse(flag, response, status);

        } catch (Exception e) {
            // Catching Exception means any runtime error in parsing or printing also skips
            // notifyResponse.
            e.printStackTrace();
        }

    }
}
