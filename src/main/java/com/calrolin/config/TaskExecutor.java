/*
 * Creates a fixed-size thread pool whose thread count comes from the config's pool size.
 */
package com.calrolin.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class TaskExecutor {
	
	ExecutorService executor;

	TaskExecutor(final ImageLoaderConfig config) {
		executor = Executors.newFixedThreadPool(config.poolSize);
	}
}
