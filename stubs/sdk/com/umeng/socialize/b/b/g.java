/*
 * Stand-in for the Umeng social SDK's sign-in listener (UMAuthListener, obfuscated b.b.g).
 */
package com.umeng.socialize.b.b;

import android.os.Bundle;

import com.umeng.socialize.bean.i;

public interface g {
	/** Sign-in started. */
	void a(i platform);

	/** Sign-in done; the bundle holds the platform's answer (openid, access_token). */
	void a(Bundle bundle, i platform);

	/** Sign-in failed. */
	void a(com.umeng.socialize.c.a_2 exception, i platform);

	/** Sign-in cancelled. */
	void b(i platform);
}
