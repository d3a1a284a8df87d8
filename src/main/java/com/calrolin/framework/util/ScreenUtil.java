/*
 * Returns the current display width in pixels, taken from the context's resource display metrics.
 */
package com.calrolin.framework.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        return screenWidth;
    }
}
