package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.PostUsersResponse;
import com.calrolin.framework.model.BaseModel;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Third-party login. The reply goes to ThirdPartyLoginCallback, which saves the user to the
 * preferences.
 */
public class ThirdPartyLoginModel extends BaseModel {
	public PostUsersResponse loginResponse;
	/**
	 * The callback uses this context to reach the user preferences.
	 */
	Context context;
	public ThirdPartyLoginModel(Context contexts) {
		super(contexts);
		this.context = contexts;
	}
	/**
	 * 第三方登陆
	 * @param username 详见文档
	 * @param open_id 详见文档
	 * @param myfile_upload 详见文档
	 * @param sex 详见文档
	 * @param logtype 详见文档
	 * @param platform 详见文档
	 */
	public void otherLogin(String username,String open_id,File myfile_upload,String sex,String logtype,String platform) {
		// Each argument but the file is sent both as a segment of the path and as an entry in the
		// parameter map.
		ThirdPartyLoginCallback callback = new ThirdPartyLoginCallback(this);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("username", username);
		params.put("open_id", open_id);
		// The file is put in the map only when it is present; it goes as a multipart field, not in
		// the path.
		if (myfile_upload !=null) {
			params.put("myfile_upload", myfile_upload);
		}
		params.put("sex", sex);
		params.put("logtype", logtype);
		params.put("platform", platform);
		// Values are joined into the path unencoded, so a null argument shows there as "null".
		query.request(
				"Authentication/LoginApi/otherlogin/alt/json/username/"+username+"/open_id/"+open_id+"/sex/"+sex+"/logtype/"+logtype+"/platform/"+platform,
				JSONObject.class, params, callback);
		query.send(callback);
	}



}
