/*
 * Stand-in for the Umeng share SDK's image to share: a URL, or a local file that prepare() turns
 * into its absolute path.
 */
package com.umeng.socialize.media;

import java.io.File;

public class UMImage extends UMediaObject {
	private File file;
	private String localPath;
	private boolean prepared;

	public UMImage(String url) {
		this.url = url;
	}

	public UMImage(File file) {
		this.file = file;
	}

	public boolean isPrepared() {
		return prepared;
	}

	public void prepare() {
		if (file != null) {
			localPath = file.getAbsolutePath();
		}
		prepared = true;
	}

	public String getLocalPath() {
		return localPath;
	}
}
