/*
 * Switches HomeMainActivity's tab host when a bottom radio button is checked, mapping five button
 * ids in order to tabs 0 to 4. The fourth tab needs a session: with an empty sessionKey and login
 * not skipped, it opens LoginActivity, selects the first tab and checks the first button instead.
 */
package com.aldarix.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import com.aldarix.app.ChildApp;

class MainTabCheckListener
    implements RadioGroup.OnCheckedChangeListener
{

    final HomeMainActivity activity;

    MainTabCheckListener(HomeMainActivity homemainactivity)
    {
        activity = homemainactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        switch (i)
        {
        case 2131099838:
            HomeMainActivity.tabHost.setCurrentTab(0);
            break;

        case 2131099839:
            HomeMainActivity.tabHost.setCurrentTab(1);
            break;

        case 2131099840:
            HomeMainActivity.tabHost.setCurrentTab(2);
            break;

        case 2131099841:
            // 未登录时跳转到登录页并回到首页
            if ("".equals(activity.sessionKey) && !ChildApp.isLoginSkipped())
            {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
                HomeMainActivity.tabHost.setCurrentTab(0);
                HomeMainActivity.tabGroup.check(2131099838);
            } else
            {
                HomeMainActivity.tabHost.setCurrentTab(3);
            }
            // The skip flag is cleared on both paths, so skipping login lets the fourth tab open
            // only once before login is required again.
            ChildApp.setLoginSkipped(Boolean.valueOf(false));
            break;

        case 2131099842:
            HomeMainActivity.tabHost.setCurrentTab(4);
            break;

        default:
            break;
        }
    }
}
