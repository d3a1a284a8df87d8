/*
 * Runnable that posts the indicator's refreshRunnable through its post only while autoRefresh is
 * set.
 */
package com.calrolin.framework.ui.viewpagerindicator;

class UnderlineRefresher implements Runnable {

	final UnderlinePageIndicator indicator;
	
	UnderlineRefresher(UnderlinePageIndicator indicator) {
		this.indicator = indicator;
	}

	@Override
	public void run() {
		if (indicator.autoRefresh) {
			indicator.post(indicator.refreshRunnable);
		}
	}

}
