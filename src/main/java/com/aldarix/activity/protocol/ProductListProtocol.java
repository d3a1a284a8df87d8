/*
 * Reads a product list response: with status 200, the "plist" array inside the "show_data" object
 * is parsed element by element into CartProduct entries.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.CartProduct;
import com.aldarix.activity.protocol.models.ProductListInfo;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductListProtocol extends BaseProtocol {
	public String category = "";
	public ApiResult status = new ApiResult();
	/**
	 * Raw list of CartProduct objects; parseResponse only appends to it.
	 */
	public ArrayList products = new ArrayList();
	public ProductListInfo info = new ProductListInfo();

	@Override
	public void parseResponse(JSONObject rootJson) throws JSONException {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONObject jObject = rootJson.optJSONObject("show_data");
				JSONArray showDataJson = jObject.optJSONArray("plist");
				// When there is no "plist" array, products stays unchanged.
				if (showDataJson != null) {
					for (int i = 0; i < showDataJson.length(); i++) {
						CartProduct product = new CartProduct();
						// A non-object element throws JSONException, and the products added before
						// it stay in the list.
						JSONObject jsonObject = showDataJson.getJSONObject(i);
						product.fromJson(jsonObject);
						products.add(product);
					}
				}
			}
		}
	}
}
