/*
 * Applies banner messages to HomeFragment on the thread of the looper it was created with: what 1
 * moves the pager to a page, and what 3 sets scrollEnabled back to true.
 */
package com.aldarix.activity;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler
{

    final HomeFragment fragment;

    BannerHandler(HomeFragment homefragment)
    {
        fragment = homefragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        // 切换到指定的广告页
        case 1:
            // obj goes through toString and parseInt, so the Integer 2 posted by
            // BannerScrollThread selects page 2.
            fragment.bannerPager.setCurrentItem(Integer.parseInt(message.obj.toString()));
            break;

        case 3:
            fragment.scrollEnabled = true;
            break;

        default:
            break;
        }
    }
}
