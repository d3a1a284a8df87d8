/*
 * Skip button on a guide page: marks the guide as seen and goes straight home.
 */
package com.aldarix.adapter;

import android.view.View;

class GuideSkipClickListener implements View.OnClickListener {

	final GuidePagerAdapter adapter;
	
	GuideSkipClickListener(GuidePagerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View arg0) {
		adapter.markFirstRunDone();
		adapter.goHome();
	}

}
