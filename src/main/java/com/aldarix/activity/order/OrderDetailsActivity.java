/*
 * Shows one order that arrives as a Parcelable extra and fills the price, quantity, receiver,
 * address and status views directly from it. When the order has a courier value, loadLogistics
 * starts ExpressQueryTask on a new thread, with an ExpressHandler bound to this activity.
 * downloadText performs a blocking HTTP GET, and showLogistics renders the first entry of a JSON
 * data array into the logistics row. Tapping that row opens CheckGoodsActivity for the same order.
 */
package com.aldarix.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.personal.CheckGoodsActivity;
import com.aldarix.activity.protocol.models.OrderDetail;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	OrderDetail order;
	private TextView orderIdText;
	private TextView createTimeText;
	private TextView quantityText;
	private TextView goodsPriceText;
	private TextView amountText;
	private TextView timeLabelText;
	private TextView priceText;
	private ImageView goodsImage;
	private TextView statusText;
	private TextView payTotalText;
	private TextView receiverText;
	private TextView phoneText;
	private TextView addressText;
	private TextView logisticsText;
	private TextView logisticsTimeText;
	private TextView orderNoText;
	private TextView freightText;
	private TextView tipText;
	private RelativeLayout logisticsLayout;
	/**
	 * Day count passed in by the list screen and shown in the tip text; onCreate must read it
	 * before initViews builds that text.
	 */
	private String showDate = "";

	@Override
	public void onResponse(String url, JSONObject response,
			AjaxStatus status) {
	}

	Handler handler = new ExpressHandler(this);

	/**
	 * 加载数据
	 */
	public void loadLogistics() {
		// Each call starts a fresh thread; initViews calls this only when a courier value is
		// present.
		new Thread(new ExpressQueryTask(this)).start();
	}

	/**
	 * Blocks until the whole body is read, so it cannot run on Android's main thread, which
	 * rejects network I/O. Every line gets CRLF appended: a two-line body comes back as both
	 * lines, each ending in \r\n. Connect and read each time out after 30 seconds. Any
	 * IOException, including the one getInputStream throws for an error status, goes to the
	 * caller.
	 */
	final String downloadText(String address) throws IOException {
		StringBuffer outText = new StringBuffer();
		URL url = new URL(address);
		HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
		httpConn.setRequestMethod("GET");
		httpConn.setReadTimeout(30 * 1000);
		httpConn.setConnectTimeout(30 * 1000);
		httpConn.setRequestProperty("User-agent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36");
		httpConn.connect();
		InputStream input = httpConn.getInputStream();
		BufferedReader in = new BufferedReader(new InputStreamReader(input,
				"UTF-8"));
		String line = null;
		while ((line = in.readLine()) != null) {
			outText.append(line).append("\r\n");
		}
		in.close();
		httpConn.disconnect();

		return outText.toString();
	}

	/**
	 * Expects an object with a data array. An empty array shows the awaiting-shipment text, hides
	 * the time and makes the logistics row unclickable. Otherwise the first entry's context and
	 * time fill the two views. Malformed text or a missing data key throws JSONException, which is
	 * only printed and leaves the views unchanged.
	 */
	final void showLogistics(String text) {
		try {
			JSONObject jo = new JSONObject(text);
			JSONArray msgs = jo.getJSONArray("data");
			Log.i("jo", jo.toString());
			if (msgs == null || msgs.length() == 0) {
				logisticsText.setText("待发货");
				logisticsTimeText.setVisibility(View.GONE);
				logisticsLayout.setClickable(false);
			} else {
				logisticsText.setText(msgs.getJSONObject(0).getString("context"));
				logisticsTimeText.setText(msgs.getJSONObject(0).getString(
						"time"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.goodIds:
			Intent intent = new Intent(this, CheckGoodsActivity.class);
			Bundle bundle = new Bundle();
			// The order is put in as Serializable although it arrived as a Parcelable, so
			// OrderDetail has to implement both.
			bundle.putSerializable("order", order);
			bundle.putInt("type", 1);
			intent.putExtras(bundle);
			startActivity(intent);

			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details);
		// getExtras() returns null when the intent has no extras; showDate must be read here
		// before initViews uses it.
		showDate = getIntent().getExtras().getString("showDate");
		initViews();
		initTitleBar();
		setTitle(R.string.order_detail_title);
	}

	protected void initViews() {
		statusText = (TextView) findViewById(R.id.status_title);
		priceText = (TextView) findViewById(R.id.price_title);
		payTotalText = (TextView) findViewById(R.id.total_pay);
		logisticsText = (TextView) findViewById(R.id.logistics_text);
		freightText = (TextView) findViewById(R.id.freight);
		receiverText = (TextView) findViewById(R.id.name_text);
		phoneText = (TextView) findViewById(R.id.phone_text);
		addressText = (TextView) findViewById(R.id.address_text);
		logisticsTimeText = (TextView) findViewById(R.id.logistics_time);
		orderNoText = (TextView) findViewById(R.id.order_no);
		quantityText = (TextView) findViewById(R.id.quantity);
		goodsPriceText = (TextView) findViewById(R.id.goods_price);
		amountText = (TextView) findViewById(R.id.amount);
		orderIdText = (TextView) findViewById(R.id.order_code);
		createTimeText = (TextView) findViewById(R.id.create_time);
		tipText = (TextView) findViewById(R.id.tip);

		goodsImage = (ImageView) findViewById(R.id.goods_img);
		// The order extra must be present, since every following line dereferences it.
		order = getIntent().getParcelableExtra("order");

		statusText.setText(order.statusText(order.orderStatus));
		priceText.setText("￥" + order.payAmount);

		orderIdText.setText(order.orderCode);
		createTimeText.setText(order.payDate);
		timeLabelText = (TextView) findViewById(R.id.time_label);
		// Status 1 labels the date as creation time and any other status as payment time; both
		// show payDate.
		if ("1".equals(order.orderStatus)) {
			timeLabelText.setText("创建时间：");
		} else {
			timeLabelText.setText("付款时间：");
		}

		// Example: status 3 with showDate 7 gives 还有7天将自动确认收货. Status 4 or 8 use the auto-close
		// wording, and any other status hides the tip.
		if ("3".equals(order.orderStatus)) {
			tipText.setText("还有"+ showDate +"天将自动确认收货");
		} else if ("4".equals(order.orderStatus) || "8".equals(order.orderStatus)) {
			System.out.println(showDate);
			tipText.setText("还有"+ showDate +"天将自动确认订单关闭");
		} else {
			tipText.setVisibility(View.GONE);
		}
		amountText.setText("￥" + order.payAmount);
		goodsPriceText.setText("￥" + order.price);
		quantityText.setText("X" + order.buyNum);
		orderNoText.setText(order.productName);
		addressText.setText(order.deliverProvince + order.deliverCity
				+ order.deliverArea + order.receiverAddress);

		System.out.println(order.deliverProvince + order.deliverCity
				+ order.deliverArea + order.receiverAddress);
		phoneText.setText(order.receiverTel);
		receiverText.setText(order.receiverName);
		freightText.setText("￥" + order.fare);
		payTotalText.setText("￥" + order.payAmount);

		// formatImage is appended directly to a fixed host, so it needs to begin with a path.
		ImageLoader.getInstance().displayImage(
				"http://img.mall.example" + order.formatImage, goodsImage,
				ChildApp.placeholderOptions);

		logisticsLayout = (RelativeLayout) findViewById(R.id.goodIds);
		logisticsLayout.setOnClickListener(this);
		// The courier counts as absent when it is null, the literal string null, or empty. In that
		// case the row is hidden and no logistics query starts.
		if (order.courier == null || "null".equals(order.courier) || "".equals(order.courier)) {
			logisticsLayout.setVisibility(View.GONE);
		} else {
			loadLogistics();
		}
	}
}
