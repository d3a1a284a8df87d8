/*
 * Stand-in for the Umeng share SDK's share callback type; the app's handlers keep the default,
 * which takes none.
 */
package com.umeng.socialize.core.listener;

public interface ShareCallback {
}
