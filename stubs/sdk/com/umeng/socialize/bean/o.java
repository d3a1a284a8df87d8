/*
 * Stand-in for the Umeng social SDK's share configuration (obfuscated bean.o); only its type is used.
 */
package com.umeng.socialize.bean;

public class o {
}
