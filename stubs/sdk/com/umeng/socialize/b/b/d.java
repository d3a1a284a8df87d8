/*
 * Stand-in for the Umeng social SDK's platform click listener (obfuscated b.b.d).
 */
package com.umeng.socialize.b.b;

import android.content.Context;

import com.umeng.socialize.bean.o;

public interface d {
	void onClick(Context context, o config, e request);
}
