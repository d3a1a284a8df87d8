/*
 * Sends an accusation to the server: submitAccusation turns the given ACCUSATION into a parameter
 * map and hands it to the inherited query, with a ProfileCallback bound to this model.
 */
package com.aldarix.activity.api;

import com.calrolin.framework.model.BaseModel;
import android.content.Context;

import com.aldarix.activity.protocol.models.ACCUSATION;

import java.util.ArrayList;

import org.json.JSONObject;

public class AccusationModel extends BaseModel{

    public AccusationModel(Context context) {
        super(context);

    }

    public  ArrayList  accusations =new ArrayList<ACCUSATION>();

    // 定义数据响应对象
    public com.aldarix.activity.protocol.UserInfoProtocol response;
    @SuppressWarnings("unchecked")
    public void submitAccusation(ACCUSATION accusation) {
        // 创建对象的示例
        ProfileCallback h = new ProfileCallback(this);


        // The ACCUSATION's toMap result is the whole request body, and no other parameters are
        // added here.
        query.request("Product/ArchivesApi/commupload/alt/json", JSONObject.class, accusation.toMap(), h);
        query.send(h);
    }

}
