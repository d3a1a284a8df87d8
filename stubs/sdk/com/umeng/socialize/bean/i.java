/*
 * Stand-in for the Umeng social SDK's platform enum (SHARE_MEDIA, obfuscated bean.i), with the
 * platforms the app signs in with.
 */
package com.umeng.socialize.bean;

public enum i {
	QQ, WEIXIN, WEIXIN_CIRCLE
}
