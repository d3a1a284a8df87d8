/*
 * Background loop that runs while HomeFragment.autoScroll is true: it advances the fragment's
 * bannerIndex, sleeps three seconds and posts a what-1 message to bannerHandler, so the pager
 * itself is moved on the UI thread.
 */
package com.aldarix.activity;

import android.os.Message;

class BannerScrollThread extends Thread
{

    final HomeFragment fragment;

    BannerScrollThread(HomeFragment homefragment)
    {
        fragment = homefragment;
    }

    // 每3秒通知切换到下一张广告
    @Override
    public void run()
    {
        super.run();
        while (fragment.autoScroll) 
        {
            Message message = new Message();
            message.what = 1;
            fragment.bannerIndex = fragment.bannerIndex + 1;
            // The index wraps to 0 after the last dot, so with 3 buttons the posted pages run 1,
            // 2, 0, 1.
            if (fragment.bannerIndex == fragment.radioButtons.size())
            {
                fragment.bannerIndex = 0;
            }
            message.obj = Integer.valueOf(fragment.bannerIndex);
            try
            {
                Thread.sleep(3000L);
            }
            catch (InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
            fragment.bannerHandler.sendMessage(message);
        }
    }
}
