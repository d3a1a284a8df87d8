package com.aldarix.activity.alipay;

import com.aldarix.activity.BaseActivity;

/**
 * The payment screen (extras orderId = pay order code, salmoney, orderNum). Issue 8 brings it with
 * its Alipay stand-in; this empty screen only lets the order list's pay button compile until then.
 */
public class PayActivity extends BaseActivity {
}
