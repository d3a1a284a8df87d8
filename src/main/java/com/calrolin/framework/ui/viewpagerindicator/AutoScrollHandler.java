package com.calrolin.framework.ui.viewpagerindicator;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler{

	final CirclePageIndicator indicator;
	
	AutoScrollHandler(CirclePageIndicator indicator) {
		this.indicator = indicator;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 10001:
			// advance to the next page, wrapping around, and reschedule
			indicator.currentPage = indicator.currentPage + 1;
			// currentPage goes back to 0 once it passes getCount() - 1.
			if (indicator.currentPage > (indicator.viewPager.getAdapter().getCount() - 1)) {
				indicator.currentPage = 0;
			}
			indicator.viewPager.setCurrentItem(indicator.currentPage);
			indicator.invalidate();

			// The message reposts itself every 6000 ms, so the cycle keeps running until 10001 is
			// removed from the handler.
			indicator.handler.sendEmptyMessageDelayed(10001,
					6000L);
			
			break;

		default:
			break;
		}
		super.handleMessage(msg);
	}
}
