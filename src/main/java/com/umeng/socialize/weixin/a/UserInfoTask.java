/*
 * Wraps a user-info request. b() sends the buffer's text through a helper and turns the reply into
 * a Map with owner.parseMap, then a() passes that Map and a status code to the listener.
 */
package com.umeng.socialize.weixin.a;

import android.text.TextUtils;

import com.umeng.socialize.a.p;
import com.umeng.socialize.b.b.h;

import java.util.Map;

class UserInfoTask extends p {

    private final StringBuilder buffer;
    private final h listener;

    final a_2 owner;

    UserInfoTask(a_2 owner, StringBuilder buffer,h listener) {
        this.owner = owner;
        this.buffer = buffer;
        this.listener = listener;
    }

    @Override
    protected void a(Object result) {
        onUserInfoResult((Map) result);
    }

    protected void onUserInfoResult(Map result) {
        super.a(result);
        Object errStr = result.get("errcode");
        int err = 200;
        // A missing or empty errcode gives 200; otherwise the value is parsed, so an errcode of
        // 40001 reports 40001.
        if (errStr != null && !TextUtils.isEmpty(errStr.toString())) {
            err = Integer.parseInt(errStr.toString());
        }
        listener.a(err, result);
    }

    @Override
    protected Object b() {
        return requestUserInfo();
    }

    protected Map requestUserInfo() {
        String response = com.umeng.socialize.weixin.b.a_2.a(buffer.toString());
        return owner.parseMap(response);
    }
}
