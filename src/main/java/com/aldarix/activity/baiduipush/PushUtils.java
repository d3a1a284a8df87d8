/*
 * Shares the push log between the receiver and the rest of the app, and reads string values from
 * the application's manifest meta-data.
 */
package com.aldarix.activity.baiduipush;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

public class PushUtils {

	/**
	 * 保存的日志文本
	 */
    public static String logText = "";

    /**
     * 读取之前保存在SharedPreferences里面的log
     */
    public static String readLogText(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty string comes back when nothing has been saved under log_text yet.
        return sp.getString("log_text", "");
    }
    
    /**
     * 从AndroidManifest.xml的meta-data中读取感兴趣的数据项。
     */
    public static String readMetaData(Context context, String key) {
        String value = null;
        // A null context or key returns null before the package manager is asked.
        if (context == null || key == null) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo;
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = null;
            if (applicationInfo != null) {
                bundle = applicationInfo.metaData;
            }
            if (bundle != null) {
                // Bundle.getString gives null for a missing key, and also for a meta-data value
                // stored as another type, such as a number.
                value = bundle.getString(key);
            }
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            value = null;
        }
        return value;
    }
    
    
}
