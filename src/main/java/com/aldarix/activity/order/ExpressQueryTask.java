/*
 * Builds a tracking query from the activity's order courier and waybill code and downloads the
 * reply. It posts message what 1 with the text, or what 0 on an IOException, to the activity's
 * handler, and ExpressHandler then does the UI work.
 */
package com.aldarix.activity.order;

import android.os.Message;

import java.io.IOException;

class ExpressQueryTask implements Runnable {
	final OrderDetailsActivity activity;

	ExpressQueryTask(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String url = "http://apidata.datatang.com/data/open?apikey=YOUR_API_KEY&apicode=express&rettype=json"
				+ "&com="
				+ activity.order.courier
				+ "&nu="
				+ activity.order.waybillCode + "&ord=desc";
		try {
			String result = activity.downloadText(url);
			Message fmsg = new Message();
			fmsg.what = 1;
			fmsg.obj = result;
			activity.handler.sendMessage(fmsg);
		} catch (IOException e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
		}
	}
}
