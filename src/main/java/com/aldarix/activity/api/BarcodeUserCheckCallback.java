/*
 * Handles the reply to BarcodeCheckModel.checkBarcodeForUser the same way as the plain barcode
 * check. A new SendCodeProtocol is parsed into the shared response field, success or the failing
 * code is logged, and the model is notified.
 */
package com.aldarix.activity.api;

import android.util.Log;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.aldarix.activity.protocol.SendCodeProtocol;

import org.json.JSONObject;

class BarcodeUserCheckCallback extends AjaxCallback {
	final BarcodeCheckModel owner;

	BarcodeUserCheckCallback(BarcodeCheckModel barcodeCheckModel2) {
		owner = barcodeCheckModel2;
	}

	@Override
	public void callback(String flag, Object response, AjaxStatus status) {
		this.callback(flag, (JSONObject) response, status);
	}

	public void callback(String flag, JSONObject response, AjaxStatus status) {
		super.callback(flag, response, status);

		owner.onResponse(flag, response, status);
		owner.response = new SendCodeProtocol();
		try {
			owner.response.parseResponse(response);
			if (owner.response.status.code == 200) {
				Log.i("成功", owner.response.status.message);
			} else {
				System.out.println("服务器返回的状态码：" + owner.response.status.code);
				Log.i("失败", owner.response.status.message);
			}
			owner.notifyResponse(flag, response, status);

		} catch (Exception e) {
			// Any exception during parsing or logging ends here, so the model is not notified of
			// that reply.
			e.printStackTrace();
		}

	}
}
