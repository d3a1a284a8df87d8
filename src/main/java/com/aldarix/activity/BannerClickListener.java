/*
 * Click listener that onResponse puts on each banner page built from the advert reply; its onClick
 * does nothing.
 */
package com.aldarix.activity;

import android.view.View;

class BannerClickListener
    implements View.OnClickListener
{

    final HomeFragment fragment;

    BannerClickListener(HomeFragment homefragment)
    {
        fragment = homefragment;
    }

    @Override
    public void onClick(View view)
    {
    }
}
