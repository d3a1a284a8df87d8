/*
 * Stand-in for the Umeng social SDK's exception (SocializeException, obfuscated c.a).
 */
package com.umeng.socialize.c;

public class a_2 extends Exception {
	public a_2(String message) {
		super(message);
	}
}
