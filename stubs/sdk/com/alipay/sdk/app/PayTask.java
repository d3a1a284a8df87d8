/*
 * Stand-in for the Alipay payment SDK's PayTask (not served by any registry). It reaches no payment
 * service and takes no money: every payment answers unpaid (resultStatus 6001, the payer left the
 * payment) unless a test's own call to answerPaid(true) makes it answer paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	private static volatile boolean paid = false;

	/** For tests only: whether the next payments answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public PayTask(Activity activity) {
	}

	/** Pays the order that orderInfo describes; the SDK's result string, as the real one blocks. */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={操作已经取消。};result={}";
	}
}
