/*
 * Parses status and msg from a reply; status stays -999 until a non-null object is parsed.
 */
package com.calrolin.framework.net;

import org.json.JSONObject;

public class ApiResult extends BaseResult{
	public int status;  //服务器返回的状态码
	public String msg; //服务器返回的提示文本
	
	public ApiResult() {
		status = -999;
	}
	
	public void parse(JSONObject o){
		if ( o != null ){
			status = o.optInt("status");
			msg = o.optString("msg");
		}
	}
}
