/*
 * Loads a user's footprint list; FootprintCallback parses the reply into response and copies its
 * entries into footprints.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.FootprintListProtocol;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FootprintModel extends BaseModel{
	public FootprintListProtocol response;
	/**
	 * Raw list, empty until the first reply with status 200, then replaced on each such reply.
	 */
	public ArrayList footprints=new ArrayList();
	
	public FootprintModel(Context context) {
		super(context);
	}
	
	/**
	 * user_id travels only in the params map; the path is fixed.
	 */
	public void loadFootprints(final String user_id){
		Map<String, String> params = new HashMap<String, String>();
		params.put("user_id", user_id);
		FootprintCallback callback=new FootprintCallback(this);
		query
		.request(
				"Product/PcheckApi/checkfoot/alt/json",
				JSONObject.class, params, callback);
		query.send(callback);
	}
	
}
