/*
 * Holds the user token in one shared instance that getInstance creates on first use and fromJson
 * fills.
 */
package com.aldarix.activity.protocol.models;

import com.calrolin.framework.model.BaseModel;

import org.json.JSONObject;

/**
 * 用户token类 单例
 */
public class UserToken extends BaseModel {
    public String token;
    
    //private构造函数,保证外界无法直接实例化  
    private UserToken(){}  
    //通过公有静态方法获取对象  
    public static UserToken getInstance(){  
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized(UserToken.class) {
                if (instance == null)
                	instance = new UserToken();
            }
        }
        return instance;    
    }
    
    private static UserToken instance = null;



    public void fromJson(JSONObject json) {
        if( json != null ){
            token = json.optString("token");
        }
    }
}
