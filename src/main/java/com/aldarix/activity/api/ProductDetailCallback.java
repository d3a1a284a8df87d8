package com.aldarix.activity.api;

import com.aldarix.activity.protocol.ProductDetailProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailCallback extends com.b.b.c<JSONObject>{
	final ProductDetailModel2 detailModel;

	ProductDetailCallback(ProductDetailModel2 detailModel) {
		this.detailModel = detailModel;
	}

	@Override
	public void a(String url, JSONObject response,com.b.b.d errorListener) {
		super.a(url, response, errorListener);
		detailModel.onResponse(url,response,errorListener);
		detailModel.detailResponse = new ProductDetailProtocol();
		try {
			detailModel.detailResponse.parseResponse(response);
			   if (detailModel.detailResponse.response.code==200) {
				   detailModel.productList.clear();
				   detailModel.productList.addAll(detailModel.detailResponse.images);
				   detailModel.productInfo=detailModel.detailResponse.productInfo;
				   detailModel.productSpec=detailModel.detailResponse.comment;
			   }
			   detailModel.notifyResponse(url, response, errorListener);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
