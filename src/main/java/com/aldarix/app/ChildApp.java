package com.aldarix.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.Log;

import com.aldarix.activity.R;
import com.e.a.a.a.b.c;
import com.e.a.b.a.j;
import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g;
import com.e.a.b.h;
import com.calrolin.imageloader.core.ImageLoaderConfig;
import com.calrolin.imageloader.core.ImageLoaderConfigBuilder;
import com.calrolin.imageloader.core.ImageLoaderManager;
import com.calrolin.framework.common.AppState;

import java.util.HashMap;

/**
 * Application entry point holding app-wide static state: image display options, login state,
 * session key and a shared extras map.
 */
public class ChildApp extends Application {
	
	public static ChildApp instance;
	
	public static String packageName;
	
	public static d_2 defaultOptions;
	public static d_2 placeholderOptions;
	public static d_2 circleOptions;
	public static d_2 roundedOptions;
	public static d_2 noStubOptions;
	public static d_2 cachedOptions;
	/**
	 * Starts empty rather than null so callers can read it before login.
	 */
	private static String sessionKey = "";
	private static Boolean loggedIn = false;
	/**
	 * Shared across the whole process and not synchronized; entries stay until overwritten.
	 */
	public static HashMap extras = new HashMap();

	/**
	 * All user preferences live in the "_USERINFO" file opened in world-readable mode.
	 */
	public static SharedPreferences getUserPreferences(Context context){
		return context.getSharedPreferences("_USERINFO",
				Context.MODE_WORLD_READABLE);
	}
	
	
	public static Boolean isLoggedIn() {
		return loggedIn;
	}

	public static void setLoggedIn(Boolean loggedIn) {
		ChildApp.loggedIn = loggedIn;
	}

	public static void setSessionKey(String sessionKey) {
		ChildApp.sessionKey = sessionKey;
	}
	
	
	public static void putExtra(String key, Object value){
		extras.put(key, value);
	}
	
	/**
	 * Returns null when the key was never put.
	 */
	public static Object getExtra(String key){
		return extras.get(key);
	}

	public static String getSessionKey() {
		return ChildApp.sessionKey;
	}

	private void initFrameworkConfig(Context context) {
		ImageLoaderConfig config = new ImageLoaderConfigBuilder(context)
				.threadPriority(3) // thread priority
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoaderManager.getInstance().init(config);
		
	}

	public static ChildApp getInstance() {
		return instance;
	}

	/**
	 * Builds the display option sets and configures the image loader with a pool of 6 loading
	 * threads in FIFO order; the options must exist before any screen displays an image.
	 */
	private void initImageLoader(Context context) {
		cachedOptions = new f_2()
				.a(R.drawable.default_image_cached)
				.b(R.drawable.default_image_cached)
				.c(R.drawable.default_image_cached)
				.c(true)
				.a(false)
				.b(false)
				.a(Bitmap.Config.RGB_565).a();
		// 无占位符
		noStubOptions = new f_2().b(true)
				.a(Bitmap.Config.RGB_565).a();
		circleOptions = new f_2()
				.a(R.drawable.icon_default_avatar)
				.b(R.drawable.icon_default_image)
				.c(R.drawable.icon_default_avatar).a(false).b(true)
				.a(Bitmap.Config.RGB_565).a();
		// 有占位符
		roundedOptions = new f_2()
				.a(R.drawable.icon_default_avatar)
				.b(R.drawable.icon_default_avatar)
				.c(R.drawable.icon_default_avatar).a(false)
				.c(true).b(true).a(Bitmap.Config.RGB_565)
				.a();

		// 有占位符
		defaultOptions = new f_2()
				.a(R.drawable.icon_default_avatar)
				.b(R.drawable.icon_default_avatar)
				.c(R.drawable.icon_default_avatar).a(false)
				.b(true).a(Bitmap.Config.RGB_565).a();
		// 有占位符
		placeholderOptions = new f_2()
				.a(R.drawable.welcome_bg)
				.b(R.drawable.icon_default_avatar)
				.c(R.drawable.icon_default_avatar).a(false)
				.b(true).a(Bitmap.Config.RGB_565).a();
		h config = new com.e.a.b.j(context)
				.a(6)// 线程池内加载的数量
				.a().a(new com.e.a.a.b.a.d()).a(new c())
				.a(j.FIFO)//
				// FIFO
				.b();
		// Initialize ImageLoader with configuration.
		g.a().a(config);
	}

	@Override
	public void onCreate() {
		// Assigned first so getInstance() works even if later setup throws.
		instance = this;
		try {
			Context context = getApplicationContext();
			initImageLoader(context);
			initFrameworkConfig(context);
			PackageInfo packageinfo = getPackageManager()
					.getPackageInfo(getPackageName(), 0);
			packageName = packageinfo.packageName;
			Log.v("rq", "Application onCreate: " + packageName);
			// Only fetched once; an existing vibrator is kept.
			if (AppState.vibrator == null) {
				AppState.vibrator = (Vibrator) getSystemService("vibrator");
			}
			AppState.current = AppState.load(context);

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onCreate();
	}
}
