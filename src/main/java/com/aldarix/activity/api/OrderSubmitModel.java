/*
 * Sends order-related requests through the inherited query and keeps the parsed replies in public
 * fields. loadDefaultAddress fills addressResponse via DefaultAddressCallback, while submitOrder
 * and submitMultiOrder both fill codeResponse through their callbacks. Each call creates a new
 * callback bound to this model, so results are read once the model notifies its listeners.
 */
package com.aldarix.activity.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldarix.activity.protocol.AddressProtocol;
import com.aldarix.activity.protocol.OrderCodeResponse;
import com.aldarix.activity.protocol.models.OrderSubmit;
import com.aldarix.app.ChildApp;
import com.calrolin.framework.model.BaseModel;

import java.util.Map;

import org.json.JSONObject;

public class OrderSubmitModel extends BaseModel {

	public AddressProtocol addressResponse;
	public OrderCodeResponse codeResponse;
	public Context context;
	public OrderSubmitModel(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * 获取默认收货地址
	 */
	public void loadDefaultAddress() {
		DefaultAddressCallback callback = new DefaultAddressCallback(this);
		SharedPreferences pre = ChildApp.getUserPreferences(context);
		// The stored user id goes into the path; when none is stored, the default given here is
		// used.
		String user_id = pre.getString("_user_id", "");
		query.request(
				"PersonCenter/UsefuladrApi/getdftadr/alt/json/user_id/"+user_id ,
				JSONObject.class, callback);
		query.send(callback);
	}
	
	/**
	 * 提交订单
	 * @param order
	 */
	public void submitOrder(OrderSubmit order) {
		GetCodeCallback callback = new GetCodeCallback(this);
		// Order fields are joined into the path as their string forms and are also sent as
		// order.toMap(); for example, userId 3 and buyNum 2 give .../user_id/3/.../buynum/2/...
		query.request(
				"Order/OrderApi/submitorder/alt/json/user_id/"+order.userId+"/rece_adr_id/"+order.receiverAddressId+"/p_id/"+order.productId+"/buynum/"+order.buyNum+"/payable/"+order.payable+"/fare/"+order.fare+"/acount/"+order.account+"/pay_type/"+order.payType+"/o_pay/"+order.payAmount+"/seller_id/"+order.sellerId,
				JSONObject.class,order.toMap(),callback);
		query.send(callback);
	}
	
	/**
	 * 提交购物车里的多个商品订单
	 * @param map
	 */
	public void submitMultiOrder(Map map) {
		SubmitMultiCallback callback = new SubmitMultiCallback(this);
		query.request(
				"Order/OrderApi/submultor/alt/json",
				JSONObject.class, map,callback);
		query.send(callback);
	}

}
