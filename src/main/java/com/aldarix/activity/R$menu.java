/*
 * Holds two menu ids, entries 0 and 1 under type byte 0x0d.
 */
package com.aldarix.activity;

public final class R$menu {
    public static final int foodbuy_pager=0x7f0d0000;
    public static final int main=0x7f0d0001;
}
