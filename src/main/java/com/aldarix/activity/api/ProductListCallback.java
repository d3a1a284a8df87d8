/*
 * Handles the reply to ProductListModel.loadProductList by parsing it into a new
 * ProductListResponse. On code 200 it appends the parsed items to the model's products list.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.ProductListResponse;

import org.json.JSONException;
import org.json.JSONObject;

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
        owner.productListResponse=new ProductListResponse();
        try {
           owner.productListResponse.fromJson(response);
            if(owner.productListResponse.status.code==200)
            {
             // Appends without clearing, so successive pages accumulate. Loading page 1 with 10
             // items and then page 2 with 10 leaves 20 in products until a caller clears it.
             owner.products.addAll(owner.productListResponse.items);
                
            }
            // The owner is notified for every parsed reply, whatever the code, so readers must
            // check productListResponse.status.code themselves.
            owner.notifyResponse(flag, response, status);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
