/*
 * Click listener that loadBannerImages puts on each banner page built from adverts that were
 * already loaded; onClick does nothing.
 */
package com.aldarix.activity;

import android.view.View;

class BannerImageClickListener
    implements View.OnClickListener
{

    final HomeFragment fragment;

    BannerImageClickListener(HomeFragment homefragment)
    {
        fragment = homefragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
