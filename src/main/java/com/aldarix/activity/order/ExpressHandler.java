/*
 * Carries ExpressQueryTask results onto the handler's thread: what 0 shows a failure toast, and
 * what 1 hands the downloaded text to showLogistics.
 */
package com.aldarix.activity.order;

import android.os.Handler;
import android.os.Message;

class ExpressHandler extends Handler {
	final OrderDetailsActivity activity;

	ExpressHandler(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast("请求失败");
			break;
		case 1:
			activity.showLogistics(msg.obj.toString());
			break;
		}
	}
}
