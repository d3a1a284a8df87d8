/*
 * Fetches the express trace for CheckGoodsActivity and reports back through the activity's
 * handler. A fetched body is sent as what 1 with the text in obj, and an IOException is sent as
 * what 0. CheckGoodsHandler then shows the traces or a toast.
 */
package com.aldarix.activity.personal;

import android.os.Message;

import java.io.IOException;

class ExpressQueryTask implements Runnable {
	final CheckGoodsActivity activity;

	ExpressQueryTask(CheckGoodsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// The courier and waybillCode fields are inserted into the query string exactly as they
		// stand.
		String url = String.format("http://apidata.datatang.com/data/open?apikey=YOUR_API_KEY&apicode=express&rettype=json&com=%s&nu=%s&ord=desc", activity.courier, activity.waybillCode);
		try {
			String result = activity.requestTraces(url);
			Message msg = new Message();
			msg.what = 1;
			msg.obj = result;
			activity.handler.sendMessage(msg);
		} catch (IOException e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}
}
