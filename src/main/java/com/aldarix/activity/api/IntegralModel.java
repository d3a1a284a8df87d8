/*
 * Issues the points-related requests (archive service list, footprint deletion, points exchange,
 * footprint list, points info) through the inherited query object. Each request has its own
 * callback, which passes the raw reply back to this model. No reply is parsed or stored here, so
 * whoever is notified works from the JSON passed along. The user id for the footprint and points
 * requests is read from the user preferences at call time.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.app.ChildApp;
import com.calrolin.framework.model.BaseModel;

import java.util.Map;

import org.json.JSONObject;

/**
 * 积分相关
 *
 */
public class IntegralModel extends BaseModel {
	
	private Context context;
	public IntegralModel(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 获取存档服务说明
	 */
	public void fetchArchiveList() {
		ArchiveListCallback cb = new ArchiveListCallback(this);
		query.request("Product/ArchivesApi/acplist/alt/json", JSONObject.class, cb);
		query.send(cb);
	}
	
	/**
	 * 删除足迹
	 * @param identity
	 */
	public void deleteFootprint(String identity) {
		DeleteFootprintCallback cb = new DeleteFootprintCallback(this);
		query.request("PersonCenter/SelfInforApi/delintegfoot/alt/json/identity/" + identity, JSONObject.class, cb);
		query.send(cb);
	}
	
	/**
	 * 积分兑换
	 * @param args
	 */
	public void exchangeIntegral(Map args) {
		ExchangeCallback cb = new ExchangeCallback(this);
		// The caller's map is sent as the request parameters.
		query.request("Order/OrderApi/exchange/alt/json", JSONObject.class , args, cb);
		query.send(cb);
	}
	
	/**
	 * 积分足迹
	 */
	public void fetchFootprints() {
		String userId = ChildApp.getUserPreferences(context).getString("_user_id", "");
		IntegralFootprintCallback cb = new IntegralFootprintCallback(this);
		query.request("PersonCenter/SelfInforApi/integfoot/alt/json/user_id/" + userId, JSONObject.class, cb);
		query.send(cb);
	}
	
	/**
	 * 获取积分信息
	 */
	public void fetchIntegral() {
		String userId = ChildApp.getUserPreferences(context).getString("_user_id", "");
		IntegralCallback cb = new IntegralCallback(this);
		query.request("PersonCenter/SelfInforApi/getinteg/alt/json/user_id/" + userId, JSONObject.class , cb);
		query.send(cb);
	}
}
