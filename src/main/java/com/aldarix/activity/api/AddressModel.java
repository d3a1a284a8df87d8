/*
 * Builds and sends the address requests (list, add, update, delete, default) through the inherited
 * query object. Each request is paired with its own callback, which writes the parsed reply into
 * one of this model's public response fields before notifying. Add and delete both write
 * addResponse, so a later reply of either kind replaces the earlier one. The user id for the list
 * and default requests is read from the user preferences at call time.
 */
package com.aldarix.activity.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.aldarix.activity.protocol.AddressListResponse;
import com.aldarix.activity.protocol.AddressProtocol;
import com.aldarix.activity.protocol.UserInfoProtocol;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.UPDATEADDRESS;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.model.BaseModel;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 地址管理
 *
 */
public class AddressModel extends BaseModel {

	/**
	 * 获取地址列表
	 */
	public AddressListResponse addressResponse;
	/**
	 * 添加或删除地址
	 */
	public UserInfoProtocol addResponse;
	/**
	 * 修改地址
	 */
	public UserInfoProtocol updateResponse;
	/**
	 * 获取默认地址
	 */
	public AddressProtocol defaultResponse;
	
	public ArrayList pendingAddresses;
	public ArrayList cachedAddresses;
	public ArrayList savedAddresses;
	/**
	 * Filled by AddressListCallback: cleared and refilled only when a list reply has status 200.
	 */
	public ArrayList addressList;
	
	public AddressModel(Context context) {
		super(context);
		pendingAddresses = new ArrayList();
		cachedAddresses = new ArrayList();
		savedAddresses = new ArrayList();
		addressList = new ArrayList();
		// This class's own context field is what fetchAddressList and fetchDefaultAddress use to
		// reach the user preferences.
		this.context = context;
	}

	Context context;
	
	/**
	 * 获取地址列表
	 */
	public void fetchAddressList() {
		// A missing user id falls back to the empty string, so the URL then ends in /user_id/ with
		// nothing after it.
		String userId = ChildApp.getUserPreferences(context).getString("_user_id", "");
		AddressListCallback cb = new AddressListCallback(this);
		query.request("PersonCenter/UsefuladrApi/getadr/alt/json/user_id/" + userId, JSONObject.class, cb);
		query.send(cb);
	}
	
	/**
	 * 添加地址
	 * @param addrProtocol
	 */
	public void addAddress(ADDRESS addrProtocol) {
		AddAddressCallback cb = new AddAddressCallback(this);
		
		// Each field is encoded with Uri.encode because it becomes a path segment; for example, a
		// slash in a city value becomes %2F instead of splitting the path.
		query.request(
				"PersonCenter/UsefuladrApi/addadr/alt/json/country/" + Uri.encode(addrProtocol.country) 
				+ "/province/" + Uri.encode(addrProtocol.province) 
				+ "/city/" + Uri.encode(addrProtocol.city) 
				+ "/area/" + Uri.encode(addrProtocol.area) 
				+ "/detail_adr/" + Uri.encode(addrProtocol.detailAddress) 
				+ "/rece_name/" + Uri.encode(addrProtocol.receiverName) 
				+ "/rece_tel/" + Uri.encode(addrProtocol.receiverTel) 
				+ "/default/" + Uri.encode(addrProtocol.isDefault)
				+ "/user_id/" + Uri.encode(addrProtocol.userId)
				+ "/yobian/" + Uri.encode(addrProtocol.postcode)
				+ "/default_id/" + Uri.encode(addrProtocol.defaultId)
				, JSONObject.class, cb);
		query.send(cb);
	}
	
	/**
	 * 修改地址
	 * @param addrProtocol
	 */
	public void updateAddress(UPDATEADDRESS addrProtocol) {
		UpdateAddressCallback cb = new UpdateAddressCallback(this);
		// Unlike addAddress, the fields travel as a parameter map built by toMap, not in the path.
		query.request("PersonCenter/UsefuladrApi/upadr/alt/json", JSONObject.class, addrProtocol.toMap(), cb);
		query.send(cb);
	}
	
	/**
	 * 删除地址
	 * @param identity
	 */
	public void deleteAddress(String identity) {
		DeleteAddressCallback cb = new DeleteAddressCallback(this);
		query.request("PersonCenter/UsefuladrApi/deladr/alt/json/identity/" + identity, JSONObject.class, cb);
		query.send(cb);
	}
	
	/**
	 * 获取默认地址
	 */
	
	public void fetchDefaultAddress() {
		FetchDefaultAddressCallback cb = new FetchDefaultAddressCallback(this);
		SharedPreferences interfacePreferences = ChildApp.getUserPreferences(context);
		String userId = interfacePreferences.getString("_user_id", "");
		query.request("PersonCenter/UsefuladrApi/getdftadr/alt/json/user_id/" + userId, JSONObject.class, cb);
		query.send(cb);
	}
}
