package com.aldarix.activity.alipay;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.OrderModel;
import com.alipay.sdk.app.PayTask;
import com.androidquery.callback.AjaxStatus;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * Payment of placed orders: shows the order number(s) (extra orderNum, comma-joined for a cart)
 * and the amount (salmoney), and pays through Alipay; orderId is the pay order code. A paid answer
 * is reported to the shop with payover, which moves the orders to paid; an unpaid answer is shown
 * and the orders stay unpaid.
 */
public class PayActivity extends BaseActivity {

	String orderId;
	String money;
	String orderNum;
	OrderModel orderModel;
	/**
	 * Created on the main thread, so posted results run there.
	 */
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alipay);
		initTitleBar();
		setTitle(R.string.alipay_pay);
		orderId = getIntent().getStringExtra("orderId");
		money = getIntent().getStringExtra("salmoney");
		orderNum = getIntent().getStringExtra("orderNum");
		((TextView) findViewById(R.id.pay_order_num)).setText(getString(R.string.order_no) + orderNum);
		((TextView) findViewById(R.id.pay_money)).setText(getString(R.string.money) + "￥"
				+ new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP));
		Button payButton = (Button) findViewById(R.id.btn_pay);
		payButton.setOnClickListener(this);
		orderModel = new OrderModel(this);
		orderModel.addResponseListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_pay) {
			pay();
		} else {
			super.onClick(v);
		}
	}

	/** The SDK blocks while it pays, so it runs off the main thread. */
	void pay() {
		showLoading("");
		// Each value is placed between double quotes as is. total_fee is the raw salmoney string,
		// not the rounded one.
		final String orderInfo = "out_trade_no=\"" + orderId + "\"&subject=\"" + orderNum + "\"&total_fee=\""
				+ money + "\"";
		new Thread() {
			@Override
			public void run() {
				final String result = new PayTask(PayActivity.this).pay(orderInfo, true);
				// onPayResult touches views and the model, so the result is posted back to the
				// main thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						onPayResult(result);
					}
				});
			}
		}.start();
	}

	/** resultStatus 9000 is paid; anything else leaves the orders unpaid. */
	void onPayResult(String result) {
		// The match is a substring test on the raw result. On success the loading stays up until
		// payover answers.
		if (result.contains("resultStatus={9000}")) {
			orderModel.payOrder(orderId, orderNum);
		} else {
			dismissLoading();
			showToast("支付未完成，订单仍为待付款");
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		if (url.contains("Order/OrderApi/payover/alt/json")) {
			// Loading is dismissed for either payover answer. Only code 200 closes the screen.
			dismissLoading();
			if (orderModel.response.status.code == 200) {
				showToast("支付成功");
				finish();
			} else {
				showToast(orderModel.response.status.message);
			}
		}
	}
}
