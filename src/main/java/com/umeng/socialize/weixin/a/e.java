package com.umeng.socialize.weixin.a;

import android.os.Bundle;

import com.umeng.socialize.a.p;
import com.umeng.socialize.bean.i;

class e extends p {
    private final String b;

    final a_2      a  ;

    /**
     * Keeps the owner and the key string; the background step sends the key through the weixin
     * helper.
     */
    e(a_2 owner, String key) {
        this.a = owner;
        this.b = key;
    }

    /**
     * Runs after the background step; the owner's u flag picks whether the result is reported as a
     * circle share or a plain share.
     */
    protected void a(Bundle result) {
        super.a(result);
        a.G.a(result, a.u ? i.WEIXIN_CIRCLE : i.WEIXIN);
    }

    @Override
    protected void a(Object result) {
        a((Bundle) result);
    }

    @Override
    protected Object b() {
        return d();
    }

    /**
     * Runs in the background: the key goes through the weixin helper and the owner's e turns the
     * response into a Bundle.
     */
    protected Bundle d() {
        String response = com.umeng.socialize.weixin.b.a_2.a(b);
        return a.e(response);
    }
}
