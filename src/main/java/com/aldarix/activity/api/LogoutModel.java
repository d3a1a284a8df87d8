/*
 * Sends a logout request with the given identity as a parameter. The parsed status is exposed
 * through logoutResponse once LogoutCallback has run.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.BaseResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户注销业务类
 *
 */
public class LogoutModel extends BaseModel {

	//注销
	public BaseResponse logoutResponse;
	/**
	 * Kept so LogoutCallback can reach the user preferences and clear them after a successful
	 * logout.
	 */
	Context context;
    
    public LogoutModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 发送网络请求退出登录
     */
    public void logout(String identity) {
    	Map<String, String> args = new HashMap<String, String>();
    	args.put("identity", identity);
    	LogoutCallback cb = new LogoutCallback(this);
    	query.request("Authentication/LoginApi/logout/alt/json/",  JSONObject.class, args, cb);
    	query.send(cb);
    }
	
}
