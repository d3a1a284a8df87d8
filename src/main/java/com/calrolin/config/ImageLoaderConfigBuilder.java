package com.calrolin.config;

import android.content.Context;

public class ImageLoaderConfigBuilder {
	
	private Context appContext;
	int poolSize;
	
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
