/*
 * Checks the indicatorGroup RadioButton whose child index equals the selected page, so
 * ImageZoomActivity's indicator group needs one button per page, in page order; scroll callbacks
 * do nothing.
 */
package com.aldarix.activity;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class ZoomPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final ImageZoomActivity activity;

    ZoomPageChangeListener(ImageZoomActivity imagezoomactivity)
    {
        activity = imagezoomactivity;
    }

    @Override
    public void onPageSelected(int i)
    {
        ((RadioButton) activity.indicatorGroup.getChildAt(i)).setChecked(true);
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
