/*
 * Stand-in for the Umeng share SDK's share failure.
 */
package com.umeng.socialize.exception;

public class ShareException extends Exception {
	public ShareException(String message) {
		super(message);
	}
}
