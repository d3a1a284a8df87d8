package com.aldarix.activity.api;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.AjaxCallback;
import com.aldarix.activity.protocol.OrderListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class OrderListHandler extends AjaxCallback {
	final OrderModel model;

	OrderListHandler(OrderModel m) {
		model = m;
	}

	@Override
	public void callback(String url, Object response,
			AjaxStatus complete) {
		// The cast throws ClassCastException if the response is not a JSONObject, for example when
		// it is null-typed differently. A null response passes the cast.
		callback(url, (JSONObject) response, complete);
	}

	public void callback(String url, JSONObject response,
			AjaxStatus complete) {
		// A reply to a load that a later load has replaced is dropped, so two page-1 loads at
		// once add their page only once.
		if (model.latestLoad != this) {
			return;
		}
		super.callback(url, response, complete);

		// orderResponse is replaced before parsing. A parse failure leaves a fresh, partly filled
		// object in place of the previous one.
		model.onResponse(url, response, complete);
		model.orderResponse = new OrderListProtocol();
		try {
			model.orderResponse.parseResponse(response);
			// Only a 200 code adds categories. Repeated pages accumulate in orders in arrival
			// order.
			if (model.orderResponse.status.code == 200) {
			    model.orders.addAll(model.orderResponse.orders);
			}

			// This is reached only when parsing succeeds. On JSONException, listeners are never
			// notified.
			model.notifyResponse(url, response, complete);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
