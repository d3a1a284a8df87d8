/*
 * Stand-in for the Umeng share SDK's shared share configuration.
 */
package com.umeng.socialize.bean;

public class ShareConfig {
}
