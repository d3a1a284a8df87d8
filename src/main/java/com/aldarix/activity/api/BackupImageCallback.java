package com.aldarix.activity.api;

import com.aldarix.activity.protocol.StatsProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class BackupImageCallback extends com.b.b.c {

    final BackOrderModel owner;

    BackupImageCallback(BackOrderModel model) {
        this.owner = model;
    }

    @Override
    public void a(String paramString, Object paramObject, com.b.b.d paramApiResponseListener) {
        a(paramString, (JSONObject) paramObject, paramApiResponseListener);
    }

    /**
     * On code 200 it appends the returned stats id and a comma to owner.imageIds, for example ""
     * becomes "5,". Listeners are notified for any code, but not when parsing throws a
     * JSONException.
     */
    public void a(String url, JSONObject res, com.b.b.d listener) {
        super.a(url, res, listener);
        owner.handleResponse(url, res, listener);
        owner.backupImgResponse = new StatsProtocol();
        try {
            owner.backupImgResponse.parseResponse(res);
            if (owner.backupImgResponse.response.code == 200) {
                String ids = owner.imageIds;
                owner.imageIds = (ids + owner.backupImgResponse.stats.id + ",");
            }
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
