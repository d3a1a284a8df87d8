package com.aldarix.activity.personal;

class PersdataErrorListener implements com.a.a.u {
	final PersdataActivity activity;

	PersdataErrorListener(PersdataActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(com.a.a.aa error) {
		
	}
}
