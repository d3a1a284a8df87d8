/*
 * Carries the thread pool size copied from a builder at construction.
 */
package com.calrolin.config;

public class ImageLoaderConfig {
	
	int poolSize;

	public ImageLoaderConfig(ImageLoaderConfigBuilder builder) {
		this.poolSize = builder.poolSize;
	}
}
