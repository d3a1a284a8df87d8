/*
 * Unpacks a product detail response into three parts when the status is 200: the "format_imgs"
 * array becomes ProductThumb images, "pinfo" fills productInfo and "comment" fills comment.
 */
package com.aldarix.activity.protocol;

import com.aldarix.activity.protocol.models.ProductComment;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.activity.protocol.models.ProductThumb;
import com.aldarix.activity.protocol.models.ApiResult;
import com.calrolin.framework.protocol.BaseProtocol;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductDetailProtocol extends BaseProtocol {

	public ApiResult status = new ApiResult();
	/**
	 * Raw list of ProductThumb objects; each successful parse appends to it and nothing here
	 * clears it.
	 */
	public ArrayList images = new ArrayList();
	public PRODUCTINFO productInfo = new PRODUCTINFO();
	public ProductComment comment = new ProductComment();

	@Override
	public void parseResponse(JSONObject rootJson) throws JSONException {
		if (rootJson != null) {
			status.fromJson(rootJson);
			if (status.status == 200) {
				JSONObject showDataJson = rootJson.optJSONObject("show_data");
				
				// 图片
				JSONArray imgJsonArray = showDataJson.optJSONArray("format_imgs");
				// When there is no "format_imgs" array, no images are added.
				if (imgJsonArray != null) {
					for (int i = 0; i < imgJsonArray.length(); i++) {
						ProductThumb thumb = new ProductThumb();
						JSONObject jsonObject = imgJsonArray.getJSONObject(i);
						thumb.fromJson(jsonObject);
						images.add(thumb);
					}
				}
				
				// 商品信息
				if (showDataJson.optJSONObject("pinfo")!=null) {
					// The null check above means productInfo is touched only when "pinfo" is an
					// object.
					productInfo.fromJson(showDataJson.optJSONObject("pinfo"));
				}
				
				// 评论
				if (showDataJson.optJSONObject("comment")!=null) {
					// In the same way, a missing "comment" object leaves comment at its previous
					// values.
					comment.fromJson(showDataJson.optJSONObject("comment"));
				}
			}
		}
	}
}
