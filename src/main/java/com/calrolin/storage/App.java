/*
 * Sets up application-wide state when the Application is created. onCreate stores the instance,
 * builds the shared image display options and loader configuration, reads the package name, caches
 * the vibrator service and computes a device value into AppState. The static option fields stay
 * null until onCreate has run, so display code that reads them depends on the Application being
 * created first. Any exception during setup is printed and swallowed, so the steps after a failing
 * one are skipped without stopping startup.
 */
package com.calrolin.storage;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.Log;

import com.selrovan.res.Drawable;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.calrolin.framework.util.AppState;

public class App extends Application {
    /**
     * Set first in onCreate, before any step that can throw, so it is non-null even when the rest
     * of setup fails.
     */
    public static App instance;
    public static String packageName;

    public static DisplayImageOptions defaultImageOptions;
    public static DisplayImageOptions avatarOptions;
    public static DisplayImageOptions bannerOptions;
    public static DisplayImageOptions bannerRoundOptions;
    /**
     * Unlike the other sets, it has no placeholder images, so loading, empty and failed requests
     * show no substitute drawable.
     */
    public static DisplayImageOptions plainOptions;
    public static DisplayImageOptions listOptions;

    /**
     * 初始化ImageloaderManager
     */
    private void initImageLoader(Context context){
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPoolSize(3).build();
        ImageLoader.getInstance().init(config);
    }

    private void initImageOptions(Context context){
        // Caches on disk but not in memory. RGB_565, used by every set here, stores two bytes per
        // pixel instead of four, giving up transparency to save memory.
        listOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(Drawable.default_image)
                .showImageForEmptyUri(Drawable.default_image)
                .showImageOnFail(Drawable.default_image)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(false)
                .cacheInMemory(false)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        plainOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        bannerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(Drawable.banner_default_image)
                .showImageForEmptyUri(Drawable.banner_default_image)
                .showImageOnFail(Drawable.banner_default_image)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Same placeholders as bannerOptions, but it also caches on disk.
        bannerRoundOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(Drawable.banner_default_image)
                .showImageForEmptyUri(Drawable.banner_default_image)
                .showImageOnFail(Drawable.banner_default_image)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        defaultImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(Drawable.default_image)
                .showImageForEmptyUri(Drawable.default_image)
                .showImageOnFail(Drawable.default_image)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        avatarOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(Drawable.profile_no_avarta_icon)
                .showImageForEmptyUri(Drawable.profile_no_avarta_icon)
                .showImageOnFail(Drawable.profile_no_avarta_icon)
                .resetViewBeforeLoading(false)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Six threads take tasks in FIFO order. The weak memory cache lets bitmaps be collected
        // under memory pressure, and only one decoded size per image URI is kept in memory.
        ImageLoaderConfiguration loaderConfig = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(6)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();

        ImageLoader.getInstance().init(loaderConfig);
    }



    @Override
    public void onCreate() {
        instance = this;

        try {
            Context context = getApplicationContext();
            initImageOptions(context);
            initImageLoader(context);

            PackageManager packageManager = getPackageManager();
            // Throws NameNotFoundException if the package is not found. The exception lands in the
            // catch below, which leaves packageName, the vibrator and deviceType unset.
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            packageName = info.packageName;

            Log.v("rq", "Application onCreate: " + packageName);

            // Keeps an existing vibrator, so one already stored in AppState is not replaced.
            if(AppState.vibrator == null){
                AppState.vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
            }

            AppState.deviceType = AppState.getDeviceHash(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after setup, even after a caught exception, so the framework's onCreate is always
        // reached.
        super.onCreate();
    }
}
