/*
 * Sends complaints through two endpoints. uploadComplaint posts one optional image with product,
 * order and user ids, and submitComplaint posts a map built by the caller. Each successful upload
 * appends its returned id to the static uploadedIds. Upload replies land in uploadResponse and
 * submit replies in response, so neither overwrites the other.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.CommentListProtocol;
import com.aldarix.activity.protocol.StatsProtocol;
import com.calrolin.framework.model.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ComplaintModel extends BaseModel {
	/**
	 * A static field shared by all instances that collects uploaded ids separated by commas, for
	 * example "12,15,". Each new model starts it again from "".
	 */
	public static String uploadedIds="";
	private Context context;
	public CommentListProtocol response;
	public StatsProtocol uploadResponse;

	public ComplaintModel(Context context) {
		super(context);
		this.context = context;
		uploadedIds = "";
	}

	public void uploadComplaint(String p_id, String order_id,
			File image, String user_id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("p_id", p_id);
		map.put("order_id", order_id);
		map.put("user_id", user_id);
		// The file is attached only when one is given. A null image sends the request with just
		// the three ids.
		if(image!=null){
		map.put("myfile_upload", image);
		}
		ComplaintUploadCallback callback = new ComplaintUploadCallback(this);
		query.request("Order/OrderApi/tousuup/alt/json",
				JSONObject.class, map, callback);
		query.send(callback);
	}

	public void submitComplaint(Map map) {
		ComplaintCallback callback = new ComplaintCallback(this);
		query.request("Order/OrderApi/tousu/alt/json", JSONObject.class, map,
				callback);
		query.send(callback);
	}

}
