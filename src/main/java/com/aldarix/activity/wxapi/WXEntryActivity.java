package com.aldarix.activity.wxapi;

import com.umeng.socialize.weixin.c.a_2;

/**
 * 微信客户端回调activity
 *
 */
public class WXEntryActivity extends a_2 {

}
