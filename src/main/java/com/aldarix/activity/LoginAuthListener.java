/*
 * Implements a callback interface of the social SDK for LoginActivity. Three callbacks only show a
 * toast. The one taking a Bundle stores the openid in the activity, continues with
 * authorizeWithInfoListener for the same platform when the id is non-empty, and otherwise shows a
 * long toast.
 */
package com.aldarix.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

class LoginAuthListener
    implements com.umeng.socialize.b.b.g
{

    final LoginActivity activity;

    LoginAuthListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    // 授权取消
    @Override
    public void b(com.umeng.socialize.bean.i platform)
    {
        Toast.makeText(activity, "\u6388\u6743\u53D6\u6D88", Toast.LENGTH_SHORT).show();
    }

    // 授权完成
    @Override
    public void a(Bundle bundle, com.umeng.socialize.bean.i platform)
    {
        if (bundle != null)
        {
            // openId is overwritten only when a bundle arrives; a null bundle keeps the previous
            // value but still takes the else branch.
            activity.openId = bundle.getString("openid");
        }
        if (bundle != null && !TextUtils.isEmpty(activity.openId))
        {
            activity.authorizeWithInfoListener(platform);
            return;
        } else
        {
            Toast.makeText(activity, "\u6388\u6743\u5931\u8D25...", Toast.LENGTH_LONG).show();
            return;
        }
    }

    // 授权出错
    @Override
    public void a(com.umeng.socialize.c.a_2 exception, com.umeng.socialize.bean.i platform)
    {
        // The SDK exception's message is appended to the toast text.
        Toast.makeText(activity, "\u6388\u6743\u5931\u8D25" + exception.getMessage(), Toast.LENGTH_SHORT).show();
    }

    // 授权开始
    @Override
    public void a(com.umeng.socialize.bean.i platform)
    {
        Toast.makeText(activity, "\u6388\u6743\u5F00\u59CB", Toast.LENGTH_SHORT).show();
    }
}
