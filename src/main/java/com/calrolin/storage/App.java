package com.calrolin.storage;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.util.Log;

import com.selrovan.res.Drawable;
import com.e.a.a.a.b.c;
import com.e.a.b.a.j;
import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g;
import com.e.a.b.h;
import com.calrolin.image.loader.ImageLoaderConfig;
import com.calrolin.image.loader.ImageLoaderConfigBuilder;
import com.calrolin.image.loader.ImageLoaderManager;
import com.calrolin.framework.common.AppState;

public class App extends Application {
    public static App instance;
    public static String packageName;

    public static d_2 defaultImageOptions;
    public static d_2 avatarOptions;
    public static d_2 bannerOptions;
    public static d_2 bannerRoundOptions;
    public static d_2 plainOptions;
    public static d_2 listOptions;

    /**
     * 初始化ImageloaderManager
     */
    private void initImageLoader(Context context){
        // A separate loader with its own pool of 3 threads, apart from the one set up in
        // initImageOptions.
        ImageLoaderConfig config = new ImageLoaderConfigBuilder(context).threadPoolSize(3).build();
        ImageLoaderManager.getInstance().init(config);
    }

    /**
     * Builds the shared display options first, then starts the global loader with a pool of 6.
     */
    private void initImageOptions(Context context){
        // Unlike the other option sets, list images are not cached in memory, and all sets use
        // RGB_565 to halve bitmap memory.
        listOptions = new f_2()
                .a(Drawable.default_image)
                .b(Drawable.default_image)
                .c(Drawable.default_image)
                .c(true)
                .a(false)
                .b(false)
                .a(Bitmap.Config.RGB_565).a();

        plainOptions = new f_2()
                .b(true)
                .a(Bitmap.Config.RGB_565)
                .a();

        bannerOptions = new f_2()
                .a(Drawable.banner_default_image)
                .b(Drawable.banner_default_image)
                .c(Drawable.banner_default_image)
                .a(false)
                .b(true)
                .a(Bitmap.Config.RGB_565)
                .a();

        bannerRoundOptions = new f_2()
                .a(Drawable.banner_default_image)
                .b(Drawable.banner_default_image)
                .c(Drawable.banner_default_image)
                .a(false)
                .c(true)
                .b(true)
                .a(Bitmap.Config.RGB_565)
                .a();

        defaultImageOptions = new f_2()
                .a(Drawable.default_image)
                .b(Drawable.default_image)
                .c(Drawable.default_image)
                .a(false)
                .b(true)
                .a(Bitmap.Config.RGB_565)
                .a();

        avatarOptions = new f_2()
                .a(Drawable.profile_no_avarta_icon)
                .b(Drawable.profile_no_avarta_icon)
                .c(Drawable.profile_no_avarta_icon)
                .a(false)
                .b(true)
                .a(Bitmap.Config.RGB_565)
                .a();

        h loaderConfig = new com.e.a.b.j(context)
                .a(6)
                .a()
                .a(new com.e.a.a.b.a.d())
                .a(new c())
                .a(j.FIFO).b();

        g.a().a(loaderConfig);
    }



    @Override
    public void onCreate() {
        // Set first so code run during the steps below can already reach the application.
        instance = this;

        // Any failure here is only printed, so later fields such as packageName can stay null.
        try {
            Context context = getApplicationContext();
            initImageOptions(context);
            initImageLoader(context);

            PackageManager packageManager = getPackageManager();
            PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
            packageName = info.packageName;

            Log.v("rq", "Application onCreate: " + packageName);

            // Filled only when empty, so a vibrator already set is kept.
            if(AppState.vibrator == null){
                AppState.vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
            }

            AppState.state = AppState.createState(context);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called last, after the app's own setup.
        super.onCreate();
    }
}
