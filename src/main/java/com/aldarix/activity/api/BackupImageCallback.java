/*
 * Handles the reply to BackOrderModel.backupImage: it parses the JSON into a new StatsProtocol on
 * the model, on code 200 appends the returned id to imageIds, then notifies the model's listeners;
 * a JSONException skips the notification.
 */
package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.StatsProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class BackupImageCallback extends AjaxCallback {

    final BackOrderModel owner;

    BackupImageCallback(BackOrderModel model) {
        this.owner = model;
    }

    @Override
    public void callback(String url, Object json, AjaxStatus status) {
        callback(url, (JSONObject) json, status);
    }

    public void callback(String url, JSONObject res, AjaxStatus listener) {
        super.callback(url, res, listener);
        owner.onResponse(url, res, listener);
        owner.backupImgResponse = new StatsProtocol();
        try {
            owner.backupImgResponse.parseResponse(res);
            // Example: imageIds "4," and a reply id 9 give "4,9,"; ids follow the order in which
            // replies are handled, not the order of uploads.
            if (owner.backupImgResponse.status.code == 200) {
                String ids = owner.imageIds;
                owner.imageIds = (ids + owner.backupImgResponse.stats.id + ",");
            }
            owner.notifyResponse(url, res,listener);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
    }

}
