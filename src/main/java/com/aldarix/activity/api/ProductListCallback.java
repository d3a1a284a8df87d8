package com.aldarix.activity.api;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.PlanListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a product-list page and, on code 200, appends its items to the owner's products.
 */
class ProductListCallback extends c {

    final ProductListModel owner;
  
    ProductListCallback(ProductListModel productListModel) {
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
        // The new response replaces the previous one before parsing, so a failed parse leaves a
        // partly filled object.
        owner.cartResponse=new PlanListResponse();
        try {
           owner.cartResponse.parseResponse(response);
            if(owner.cartResponse.status.code==200)
            {
             // Appends rather than replaces, so pages accumulate. Loading the same page twice
             // duplicates its items.
             owner.products.addAll(owner.cartResponse.items);
                
            }
            // The owner is notified for every parsed reply, whatever the code, so readers must
            // check cartResponse.status.code themselves.
            owner.a(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
