/*
 * Stand-in for the Umeng share SDK's share request: the share bundle that goes to the platform.
 */
package com.umeng.socialize.core.listener;

import android.os.Bundle;

public class ShareRequest {
	public final Bundle bundle;

	public ShareRequest(Bundle bundle) {
		this.bundle = new Bundle(bundle);
	}
}
