/*
 * Stand-in for the Umeng social SDK's profile listener (UMDataListener, obfuscated b.b.h).
 */
package com.umeng.socialize.b.b;

import java.util.Map;

public interface h {
	/** Profile request started. */
	void a();

	/** Profile answer: 200 and the profile, or an error code. */
	void a(int status, Map profile);
}
