package com.umeng.socialize.weixin.a;

import android.os.Bundle;

import com.umeng.socialize.a.p;
import com.umeng.socialize.bean.i;

class AccessTokenTask extends p {
    private final String key;

    final a_2 owner;

    /**
     * Keeps the owner and the key string; the background step sends the key through the weixin
     * helper.
     */
    AccessTokenTask(a_2 owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    /**
     * Runs after the background step; owner.circle picks whether the result is reported as a
     * circle share or a plain share.
     */
    protected void onTokenResult(Bundle result) {
        // The base class handles the result before the auth listener hears of it.
        super.a(result);
        owner.authListener.a(result, owner.circle ? i.WEIXIN_CIRCLE : i.WEIXIN);
    }

    @Override
    protected void a(Object result) {
        // The cast holds because b() returns requestToken's Bundle.
        onTokenResult((Bundle) result);
    }

    @Override
    protected Object b() {
        return requestToken();
    }

    /**
     * Runs in the background: the key goes through the weixin helper and owner.parseBundle turns the
     * response into a Bundle.
     */
    protected Bundle requestToken() {
        String response = com.umeng.socialize.weixin.b.a_2.a(key);
        return owner.parseBundle(response);
    }
}
