/*
 * Receives express-query outcomes on the handler's thread: every message first closes the loading
 * indicator, then what 1 passes msg.obj's text to showTraces and what 0 shows a failure toast.
 */
package com.aldarix.activity.personal;

import android.os.Handler;
import android.os.Message;

class CheckGoodsHandler extends Handler {
	final CheckGoodsActivity activity;

	CheckGoodsHandler(CheckGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.dismissLoading();
		
		switch (msg.what) {
		case 1:
			activity.showTraces(msg.obj.toString());
			break;
		case 0:
			activity.showToast("请求失败");
			break;
		}
	}
}
