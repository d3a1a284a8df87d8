/*
 * Stand-in for the Umeng share SDK's per-platform share settings.
 */
package com.umeng.socialize.bean;

public class ShareParams {
	public final int platform;

	public ShareParams(int platform) {
		this.platform = platform;
	}
}
