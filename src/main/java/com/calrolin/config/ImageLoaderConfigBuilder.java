/*
 * Collects image-loader settings fluently and builds an ImageLoaderConfig from them. The pool size
 * starts at Universal Image Loader's default thread count unless setPoolSize overrides it.
 */
package com.calrolin.config;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderConfigBuilder {
	
	private Context appContext;
	int poolSize = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
	
	public ImageLoaderConfigBuilder(Context context) {
		appContext = context.getApplicationContext();
	}
	
	public ImageLoaderConfig build(){
		return new ImageLoaderConfig(this);
	}
	
	public ImageLoaderConfigBuilder setPoolSize(int poolSize){
		this.poolSize = poolSize;
		return this;
	}

}
