/*
 * Issues barcode checks against one endpoint, either with the barcode alone or with the barcode
 * plus a user id. Both paths write the same response field, so a reply from either callback
 * overwrites the other's result.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.SendCodeProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BarcodeCheckModel extends BaseModel {
	public SendCodeProtocol response;
	public BarcodeCheckModel(Context context) {
		super(context);
	}
	
	 public void checkBarcode(String p_barcode)	{
		Map<String, String> map = new HashMap<String, String>();
		map.put("p_barcode", p_barcode);
		BarcodeCheckCallback callback = new BarcodeCheckCallback(this);
		query.request("Product/PcheckApi/pcheck/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

	/**
	 * Uses the same endpoint as checkBarcode with an extra user_id parameter. The reply is handled
	 * by BarcodeUserCheckCallback.
	 */
	public void checkBarcodeForUser(String barcode, String identity) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("p_barcode", barcode);
		map.put("user_id", identity);
		BarcodeUserCheckCallback callback = new  BarcodeUserCheckCallback(this);
		query.request("Product/PcheckApi/pcheck/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}
	 

}
