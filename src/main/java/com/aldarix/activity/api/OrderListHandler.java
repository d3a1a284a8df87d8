package com.aldarix.activity.api;

import com.aldarix.activity.protocol.CategoryListProtocol;

import org.json.JSONException;
import org.json.JSONObject;

class OrderListHandler extends com.b.b.c {
	final OrderModel model;

	OrderListHandler(OrderModel m) {
		model = m;
	}

	@Override
	public void a(String url, Object response,
			com.b.b.d complete) {
		// The cast throws ClassCastException if the response is not a JSONObject, for example when
		// it is null-typed differently. A null response passes the cast.
		a(url, (JSONObject) response, complete);
	}

	public void a(String url, JSONObject response,
			com.b.b.d complete) {
		super.a(url, response, complete);

		// orderResponse is replaced before parsing. A parse failure leaves a fresh, partly filled
		// object in place of the previous one.
		model.onResponse(url, response, complete);
		model.orderResponse = new CategoryListProtocol();
		try {
			model.orderResponse.parseResponse(response);
			// Only a 200 code adds categories. Repeated pages accumulate in orders in arrival
			// order.
			if (model.orderResponse.response.code == 200) {
			    model.orders.addAll(model.orderResponse.categories);
			}

			// This is reached only when parsing succeeds. On JSONException, listeners are never
			// notified.
			model.notifyResponse(url, response, complete);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
