package com.umeng.socialize.weixin.a;

import android.text.TextUtils;

import com.umeng.socialize.a.p;
import com.umeng.socialize.b.b.h;

import java.util.Map;

class f extends p {

    private final StringBuilder          b;
    private final h c;

    final a_2      a  ;

    f(a_2 owner, StringBuilder buffer,h com) {
        this.a = owner;
        this.b = buffer;
        this.c = com;
    }

    @Override
    protected void a(Object result) {
        a((Map) result);
    }

    /**
     * An absent or empty "errcode" is treated as 200; any other value must be an integer or
     * parseInt throws.
     */
    protected void a(Map result) {
        super.a(result);
        Object errStr = result.get("errcode");
        int err = 200;
        if (errStr != null && !TextUtils.isEmpty(errStr.toString())) {
            err = Integer.parseInt(errStr.toString());
        }
        c.a(err, result);
    }

    @Override
    protected Object b() {
        return d();
    }

    /**
     * The buffer is read only here, when the background step runs, so text appended before then is
     * included.
     */
    protected Map d() {
        String response = com.umeng.socialize.weixin.b.a_2.a(b.toString());
        return a.f(response);
    }
}
