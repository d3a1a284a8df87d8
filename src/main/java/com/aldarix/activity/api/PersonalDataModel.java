/*
 * Sends a profile update to the server with identity, username, sex and an optional file.
 * PersonalDataHandler then parses the reply into the response field.
 */
package com.aldarix.activity.api;

import com.calrolin.framework.model.BaseModel;
import android.content.Context;

import com.aldarix.activity.protocol.UserLoginProtocol;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PersonalDataModel extends BaseModel  {

   public String tag = "PersdataModel";

    public PersonalDataModel(Context context) {
        super(context);
    }

    public UserLoginProtocol response;

    public void updateSelfInfo(String identity, File myfile_upload, String username,String sex) {

        Map map = new HashMap();

        map.put("identity", identity);
        map.put("username", username);
        // The file is added only when given, so a null file leaves the myfile_upload key out of
        // the request.
        if(myfile_upload !=null){
            map.put("myfile_upload", myfile_upload);
        }

        map.put("sex", sex);

        // 创建对象的示例
        PersonalDataHandler h = new PersonalDataHandler(this);

        query.request("PersonCenter/SelfInforApi/setself/alt/json", JSONObject.class, map, h);
        query.send(h);

    }
}
