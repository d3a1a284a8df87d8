/*
 * On message what 38183, starts the third-party login through otherLoginPresenter, which
 * LoginShareDataListener creates, using the profile fields already stored on LoginActivity; every
 * message then goes to the default handling.
 */
package com.aldarix.activity;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler
{

    final LoginActivity activity;

    LoginHandler(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        if (message.what == 38183)
        {
            activity.otherLoginPresenter.otherLogin(activity.nickName, activity.openId, activity.cacheFile, activity.gender, activity.thirdPartyType, activity.accountType);
        }
        super.handleMessage(message);
    }
}
