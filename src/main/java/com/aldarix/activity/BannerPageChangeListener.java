/*
 * Keeps the banner's dot row in step with the pager: selecting a page checks the RadioButton at
 * the same index in HomeFragment.radioButtons, and scroll callbacks are ignored.
 */
package com.aldarix.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class BannerPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final HomeFragment fragment;

    BannerPageChangeListener(HomeFragment homefragment)
    {
        fragment = homefragment;
    }

    @Override
    public void onPageSelected(int i)
    {
        ((RadioButton) fragment.radioButtons.get(i)).setChecked(true);
    }

    @Override
    public void onPageScrolled(int i, float f, int j)
    {
    }

    @Override
    public void onPageScrollStateChanged(int i)
    {
    }
}
