/*
 * Builds fixed storage path strings once, at class initialisation, each under an app folder on the
 * external storage root.
 */
package com.calrolin.storage;

import android.os.Environment;

public class StoragePaths {
    public static String sdCardPath         = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Derived paths are joined once, so changing appDir later does not move splashDir; with root
     * /sdcard, splashDir is /sdcard/CQSQ/splash.
     */
    public static String appDir             = sdCardPath + "/CQSQ";
    public static String splashDir          = appDir + "/splash";
    public static String apkDir             = appDir + "/apk";
    public static String jsonDir            = appDir + "/json";
    public static String logDir             = appDir + "/log";

    public static String tempPicDir         = appDir + "/temppic";
    public static String webPicDir          = appDir + "/webpic";

    public static String tempRecordDir      = appDir + "/temprecord";
    public static String webRecordDir       = appDir + "/webrecord";
}
