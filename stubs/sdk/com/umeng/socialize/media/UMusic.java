/*
 * Stand-in for the Umeng share SDK's music to share, by its URL.
 */
package com.umeng.socialize.media;

public class UMusic extends UMediaObject {
	public UMusic(String url) {
		this.url = url;
	}
}
