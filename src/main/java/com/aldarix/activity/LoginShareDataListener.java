/*
 * Handles the social SDK's profile reply for LoginActivity. On code 200 with a map, it creates a
 * ThirdPartyLoginModel that reports to the activity. For the two known thirdPartyType values, it
 * copies nickname, gender and avatar URL from that platform's key names and starts a
 * LoginImageThread. Any other code, or a null map, is only logged.
 */
package com.aldarix.activity;

import android.util.Log;
import android.widget.Toast;

import com.aldarix.activity.api.ThirdPartyLoginModel;

import java.util.Map;
import java.util.Objects;

class LoginShareDataListener
    implements com.umeng.socialize.b.b.h
{

    final LoginActivity activity;

    LoginShareDataListener(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    // 获取平台用户信息完成
    @Override
    public void a(int i, Map map)
    {
        if (i == 200 && map != null)
        {
            // A new model is made for each successful reply; it becomes the presenter that
            // LoginHandler later calls.
            activity.otherLoginPresenter = new ThirdPartyLoginModel(activity);
            activity.otherLoginPresenter.addResponseListener(activity);
            // Only types "2" and "3" fill the profile fields and start the image thread; any other
            // type just keeps the new model.
            if ("2".equals(activity.thirdPartyType))
            {
                // A key missing from the map gives "".
                activity.nickName = Objects.toString(map.get("screen_name"), "");
                activity.gender = Objects.toString(map.get("gender"), "");
                activity.avatarUrl = Objects.toString(map.get("profile_image_url"), "");
                (new LoginImageThread(activity)).start();
            } else
            if ("3".equals(activity.thirdPartyType))
            {
                activity.nickName = Objects.toString(map.get("nickname"), "");
                // Values other than 1 or 2, or none, leave gender unchanged.
                int sex = Integer.parseInt(Objects.toString(map.get("sex"), "0"));
                // Codes 1 and 2 map to two fixed gender strings. A non-numeric value such as "x"
                // throws NumberFormatException before gender is touched.
                if (sex == 1)
                {
                    activity.gender = "\u7537";
                } else
                if (sex == 2)
                {
                    activity.gender = "\u5973";
                }
                activity.avatarUrl = Objects.toString(map.get("headimgurl"), "");
                (new LoginImageThread(activity)).start();
            }
            return;
        } else
        {
            Log.d("LoginActivity", "\u53D1\u751F\u9519\u8BEF\uFF1A" + i);
            return;
        }
    }

    // 开始获取平台用户信息
    @Override
    public void a()
    {
        Toast.makeText(activity, "\u83B7\u53D6\u5E73\u53F0\u6570\u636E\u5F00\u59CB...", Toast.LENGTH_SHORT).show();
    }
}
