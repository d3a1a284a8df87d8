/*
 * Stand-in for the Umeng share SDK's share entity: which platform answered.
 */
package com.umeng.socialize.bean;

public class ShareEntity {
	public final int platform;

	public ShareEntity(int platform) {
		this.platform = platform;
	}
}
