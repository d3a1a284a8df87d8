/*
 * Application subclass that sets up the Universal Image Loader at process start, with several
 * shared display option sets. It also records the package name, vibrator and device hash in static
 * state. Other statics hold the login status, the session key and a loose key-value map, which any
 * code can read or write through static accessors. These values last only as long as the process.
 */
package com.aldarix.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.Log;

import com.aldarix.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.calrolin.framework.util.AppState;

import java.util.HashMap;

public class ChildApp extends Application {
	
	/**
	 * Set at the start of onCreate, so getInstance returns null until the application has been
	 * created.
	 */
	public static ChildApp instance;
	
	public static String packageName;
	
	public static DisplayImageOptions defaultOptions;
	public static DisplayImageOptions placeholderOptions;
	public static DisplayImageOptions circleOptions;
	public static DisplayImageOptions roundedOptions;
	public static DisplayImageOptions noStubOptions;
	public static DisplayImageOptions cachedOptions;
	private static String sessionKey = "";
	/**
	 * These are boxed Booleans: after setLoggedIn(null), isLoggedIn returns null, and a caller
	 * unboxing it in a condition throws NullPointerException.
	 */
	private static Boolean loggedIn = false;
	private static Boolean loginSkipped = false;
	/**
	 * Raw map shared by the whole process. putExtra on an existing key replaces the value, and
	 * getExtra returns null for a missing key.
	 */
	public static HashMap extras = new HashMap();

	/**
	 * All user preferences live in the "_USERINFO" file, private to the app.
	 */
	public static SharedPreferences getUserPreferences(Context context){
		return context.getSharedPreferences("_USERINFO",
				Context.MODE_PRIVATE);
	}
	
	
	public static Boolean isLoggedIn() {
		return loggedIn;
	}

	public static void setLoggedIn(Boolean loggedIn) {
		ChildApp.loggedIn = loggedIn;
	}

	/**
	 * Whether the visitor chose to go on without logging in; the cart tab then opens without the log-in screen.
	 */
	public static Boolean isLoginSkipped() {
		return loginSkipped;
	}

	public static void setLoginSkipped(Boolean loginSkipped) {
		ChildApp.loginSkipped = loginSkipped;
	}

	public static void setSessionKey(String sessionKey) {
		ChildApp.sessionKey = sessionKey;
	}
	
	
	public static void putExtra(String key, Object value){
		extras.put(key, value);
	}
	
	public static Object getExtra(String key){
		return extras.get(key);
	}

	public static String getSessionKey() {
		return ChildApp.sessionKey;
	}

	private void initFrameworkConfig(Context context) {
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPriority(3) // thread priority
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
		
	}

	public static ChildApp getInstance() {
		return instance;
	}

	private void initImageLoader(Context context) {
		// Every option set decodes to RGB_565, two bytes per pixel instead of four for ARGB_8888.
		// cachedOptions keeps images on disk only, not in memory, and uses one placeholder for
		// loading, empty URIs and failures.
		cachedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_cached)
				.showImageForEmptyUri(R.drawable.default_image_cached)
				.showImageOnFail(R.drawable.default_image_cached)
				.cacheOnDisk(true)
				.resetViewBeforeLoading(false)
				.cacheInMemory(false)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// 无占位符
		noStubOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// circleOptions differs from defaultOptions only for an empty URI, where it shows the
		// default image instead of the avatar. Neither caches on disk.
		circleOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_default_avatar)
				.showImageForEmptyUri(R.drawable.icon_default_image)
				.showImageOnFail(R.drawable.icon_default_avatar).resetViewBeforeLoading(false).cacheInMemory(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// 有占位符
		roundedOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_default_avatar)
				.showImageForEmptyUri(R.drawable.icon_default_avatar)
				.showImageOnFail(R.drawable.icon_default_avatar).resetViewBeforeLoading(false)
				.cacheOnDisk(true).cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		// 有占位符
		defaultOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_default_avatar)
				.showImageForEmptyUri(R.drawable.icon_default_avatar)
				.showImageOnFail(R.drawable.icon_default_avatar).resetViewBeforeLoading(false)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// 有占位符
		placeholderOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.welcome_bg)
				.showImageForEmptyUri(R.drawable.icon_default_avatar)
				.showImageOnFail(R.drawable.icon_default_avatar).resetViewBeforeLoading(false)
				.cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// Six loader threads take tasks first in, first out. The memory cache holds weak
		// references the collector may clear, memory keeps one size per image URI, and disk files
		// are named by the MD5 of the URI.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(6)// 线程池内加载的数量
				.denyCacheImageMultipleSizesInMemory().memoryCache(new WeakMemoryCache()).diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.FIFO)//
				// FIFO
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		instance = this;
		// Any setup exception is caught and printed so the application still starts. For example,
		// if getPackageInfo throws, packageName stays null and the device hash is not recorded.
		try {
			Context context = getApplicationContext();
			initImageLoader(context);
			initFrameworkConfig(context);
			PackageInfo packageinfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			packageName = packageinfo.packageName;
			Log.v("rq", "Application onCreate: " + packageName);
			// An existing AppState.vibrator is kept; the system service is looked up only when
			// none is set.
			if (AppState.vibrator == null) {
				AppState.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			}
			AppState.deviceType = AppState.getDeviceHash(context);

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreate();
	}
}
