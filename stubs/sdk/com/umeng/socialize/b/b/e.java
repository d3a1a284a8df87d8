/*
 * Stand-in for the Umeng social SDK's request entity (obfuscated b.b.e); only its type is used.
 */
package com.umeng.socialize.b.b;

public class e {
}
