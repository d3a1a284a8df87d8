/*
 * Stand-in for the Umeng share SDK's run settings.
 */
package com.umeng.socialize.config.env;

public class SdkConfig {
	public static String config;

	public static void init(String config) {
		SdkConfig.config = config;
	}
}
