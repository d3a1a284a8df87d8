/*
 * Stand-in for the Umeng share SDK's shared media base: a URL, a title, the page it links to and
 * a thumbnail given as a URL or as an image.
 */
package com.umeng.socialize.media;

public abstract class UMediaObject {
	protected String url;
	protected String title;
	protected String targetUrl;
	protected String thumb;
	protected UMImage thumbImage;

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public UMImage getThumbImage() {
		return thumbImage;
	}

	public void setThumb(UMImage thumbImage) {
		this.thumbImage = thumbImage;
	}
}
