package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.DeleteFoodProtocol;

import org.json.JSONObject;

class ProductDeleteCallback extends c {
    /**
     * Callback for ProductDeleteModel.deleteProduct.
     */
    final ProductDeleteModel owner;

    ProductDeleteCallback(ProductDeleteModel productDeleteModel) {
        owner = productDeleteModel;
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
        // This holds a new result on every reply.
        owner.response=new DeleteFoodProtocol();
        try {
            owner.response.parseResponse(response);
            // Code 200 has no extra handling. Other codes print the server message to stderr.
            if(owner.response.response.code==200)
    	    {

    	    }else{
    		   System.err.println("服务器返回的数据是："+owner.response.response.message);
    		 
    	    }
            // Runs for every code that parses.
            owner.a(flag, response, status);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
