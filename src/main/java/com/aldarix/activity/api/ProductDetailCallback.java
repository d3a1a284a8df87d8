/*
 * Fills ProductInfoModel from the product detail reply. The parsed ProductDetailProtocol goes into
 * detailResponse. On status 200, productList is refilled with its images, and productInfo and
 * productSpec are replaced with its productInfo and comment. notifyResponse follows unless parsing
 * throws.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.ProductDetailProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class ProductDetailCallback extends AjaxCallback<JSONObject>{
	final ProductInfoModel detailModel;

	ProductDetailCallback(ProductInfoModel detailModel) {
		this.detailModel = detailModel;
	}

	@Override
	public void callback(String url, JSONObject response,AjaxStatus errorListener) {
		super.callback(url, response, errorListener);
		detailModel.onResponse(url,response,errorListener);
		detailModel.detailResponse = new ProductDetailProtocol();
		try {
			detailModel.detailResponse.parseResponse(response);
			   // On a non-200 status the model keeps its earlier images, info and spec, which
			   // start out as empty objects.
			   if (detailModel.detailResponse.status.code==200) {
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
