/*
 * Carries the fields of an order comment and turns them into a map keyed by snake_case names, such
 * as pId under "p_id" and comLevel under "com_level".
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

public class CommentPrintData extends BaseModel {

	public String username;
	public String pId;
	public String orderId;
	public String printStatus;
	public String comContent;
	public String comLevel;
	public String blueprint;
	public String userId;
	
	public Map toMap() {
		// Each call builds a new raw HashMap, and null fields go in as null values rather than
		// being left out.
		Map data = new HashMap();
		data.put("username", username);
		data.put("p_id", pId);
		data.put("order_id", orderId);
		data.put("print_status", printStatus);
		data.put("com_content", comContent);
		data.put("com_level", comLevel);
		data.put("blueprint", blueprint);
		data.put("user_id", userId);
		return data;
	}
}
