/*
 * Asks the server to delete one product and routes the reply to ProductDeleteCallback, which
 * stores it in response.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.DeleteFoodProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProductDeleteModel extends BaseModel {
	public DeleteFoodProtocol response;
	
	public ProductDeleteModel(Context context) {
		super(context);
	}
	public void deleteProduct(String p_id)	{
		Map<String, String> map = new HashMap<String, String>();
		// The product id is sent under the parameter name "identity", not "p_id".
		map.put("identity", p_id);

		ProductDeleteCallback callback = new ProductDeleteCallback(this);
		query.request("Product/PcheckApi/delete/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

}
