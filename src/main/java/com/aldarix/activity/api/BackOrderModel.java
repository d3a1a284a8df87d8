/*
 * Sends two order requests through the inherited query, each with a new callback bound to this
 * model, and holds the parsed replies those callbacks write back. backupImage uploads one image
 * and grows imageIds, while backOrder posts the caller's parameters and fills backOrderResponse.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.StatsProtocol;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.calrolin.framework.model.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BackOrderModel extends BaseModel{

    /**
     * Comma-terminated list of uploaded image ids, appended by BackupImageCallback on each 200
     * reply; nothing here clears it.
     */
    public String imageIds = "";
    public UserInfoProtocol backOrderResponse;
    public StatsProtocol backupImgResponse;
    private Context context;

    public BackOrderModel(Context context){
        super(context);
        this.context = context;
    }

     public void backupImage(File file, String ids){
        HashMap localHashMap = new HashMap();
        // A null file is left out of the map, so only the identity field is sent.
        if (file != null) localHashMap.put("myfile_upload", file);
        localHashMap.put("identity", ids);
        BackupImageCallback backupImageCallback = new BackupImageCallback(this);
         query.request("Order/OrderApi/backupimg/alt/json", JSONObject.class, localHashMap, backupImageCallback);
         query.send(backupImageCallback);
    }

    /**
     * 退单
     * @param paramMap
     */
    public void backOrder(Map paramMap){
        BackOrderCallback backOrderCallback = new BackOrderCallback(this);
        query.request("Order/OrderApi/backorder/alt/json", JSONObject.class, paramMap, backOrderCallback);
        query.send(backOrderCallback);
    }

}
