/*
 * Fetches the province, city and area lists: a province id selects cities, and a province id plus
 * a city id select areas. Each request goes through the inherited query object with its own
 * callback. That callback stores the parsed reply in the matching response field and, on status
 * 200, refills provinces, cities or areas. All three requests send country_id 1, and a successful
 * reply replaces its list instead of merging into it.
 */
package com.aldarix.activity.api;

import android.content.Context;

import com.aldarix.activity.protocol.AreaListProtocol;
import com.aldarix.activity.protocol.CityListResponse;
import com.aldarix.activity.protocol.RegionListResponse;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 获取省,市,区域
 *
 */
public class RegionModel extends BaseModel {
	
	/**
	 * 省
	 */
	public RegionListResponse provinceResponse;
	/**
	 * 市
	 */
	public CityListResponse cityResponse;
	/**
	 * 区域
	 */
	public AreaListProtocol areaResponse;
	
	public ArrayList provinces;
	public ArrayList cities;
	public ArrayList areas;
	
	public RegionModel(Context context) {
		super(context);
		provinces = new ArrayList();
		cities = new ArrayList();
		areas = new ArrayList();
	}
	
	/**
	 * 获取省
	 */
	public void fetchProvinces() {
		Map<String, String> args = new HashMap<String, String>();
		args.put("country_id", "1");
		ProvinceCallback cb = new ProvinceCallback(this);
		query.request("PersonCenter/UsefuladrApi/province/alt/json",  JSONObject.class, args, cb);
		query.send(cb);
	}
	
	/**
	 * 获取市
	 * @param provinceId
	 */
	public void fetchCities(String provinceId) {
		Map<String, String> args = new HashMap<String, String>();
		args.put("country_id", "1");
		args.put("provinceID", provinceId);
		CityCallback cb = new CityCallback(this);
		query.request("PersonCenter/UsefuladrApi/city/alt/json",  JSONObject.class, args, cb);
		query.send(cb);
	}
	
	/**
	 * 获取区域
	 * @param provinceId
	 * @param cityId
	 */
	public void fetchAreas(String provinceId, String cityId) {
		Map<String, String> args = new HashMap<String, String>();
		args.put("country_id", "1");
		args.put("provinceID", provinceId);
		// The area request carries both parent ids, while the city request carries only the
		// province.
		args.put("cityID", cityId);
		AreaCallback cb = new AreaCallback(this);
		query.request("PersonCenter/UsefuladrApi/area/alt/json",  JSONObject.class, args, cb);
		query.send(cb);
	}
}
