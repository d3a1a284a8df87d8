package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.PlanListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses a product-list page and, on code 200, appends its items to the owner's products.
 */
class ProductListCallback extends AjaxCallback {

    final ProductListModel owner;
  
    ProductListCallback(ProductListModel productListModel) {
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
        // The new response replaces the previous one before parsing, so a failed parse leaves a
        // partly filled object.
        owner.productsResponse=new PlanListResponse();
        try {
           owner.productsResponse.fromJson(response);
            if(owner.productsResponse.status.code==200)
            {
             // Appends rather than replaces, so pages accumulate. Loading the same page twice
             // duplicates its items.
             owner.products.addAll(owner.productsResponse.items);
                
            }
            // The owner is notified for every parsed reply, whatever the code, so readers must
            // check productsResponse.status.code themselves.
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
