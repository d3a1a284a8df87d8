package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.bean.o;

/**
 * Click listener that hands every click back to the owning handler, passing the owner's own context
 * field rather than the given context.
 */
class WeixinClickListener implements com.umeng.socialize.b.b.d {

    final a_2 owner;

	/**
	 * The owner is fixed here, and every click from this listener goes to that one handler.
	 */
	WeixinClickListener(a_2 owner) {
		this.owner = owner;
	}

	// Forwards the click to the owning handler.
	@Override
    public void onClick(Context context, o config, com.umeng.socialize.b.b.e request) {
        owner.onClick(owner.context, config, request);
	}

}
