package com.aldarix.activity.api;

import android.util.Log;

import com.b.b.c;
import com.b.b.d;
import com.aldarix.activity.protocol.SendCodeProtocol;

import org.json.JSONObject;

/**
 * Callback for BarcodeCheckModel.checkBarcodeForUser. Its handling is the same as
 * BarcodeCheckCallback.
 */
class BarcodeUserCheckCallback extends c {
	final BarcodeCheckModel owner;

	BarcodeUserCheckCallback(BarcodeCheckModel barcodeCheckModel2) {
		owner = barcodeCheckModel2;
	}

	@Override
	public void a(String flag, Object response, d status) {
		this.a(flag, (JSONObject) response, status);
	}

	public void a(String flag, JSONObject response, d status) {
		super.a(flag, response, status);

		owner.b(flag, response, status);
		// Shares owner.response with the plain barcode check.
		owner.response = new SendCodeProtocol();
		try {
			owner.response.parseResponse(response);
			// A null message on either branch makes Log.i throw, and the exception is caught below
			// without notifying the owner.
			if (owner.response.response.code == 200) {
				Log.i("成功", owner.response.response.message);
			} else {
				System.out.println("服务器返回的状态码：" + owner.response.response.code);
				Log.i("失败", owner.response.response.message);
			}
			// Any exception above, not only a parse error, skips this line.
			owner.a(flag, response, status);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
