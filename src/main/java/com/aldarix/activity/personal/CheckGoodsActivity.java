/*
 * Shows the shipment status of one ordered product. onCreate reads the order from the launching
 * intent in one of three shapes chosen by the "type" extra and fills the product row. When a
 * courier is known, it starts ExpressQueryTask on a background thread and asks OrderModel for the
 * courier's logo. requestTraces fetches a URL body as text, and showTraces turns a JSON trace list
 * into rows appended to container. onResponse handles the logo reply by loading its image into
 * goodsImage and its name into goodsName.
 */
package com.aldarix.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.OrderModel;
import com.aldarix.activity.protocol.models.OrderDetail;
import com.aldarix.activity.protocol.models.OrderItem;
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

public class CheckGoodsActivity extends BaseActivity {

	ImageView goodsImage;
	ImageView formatImageView;
	private OrderModel orderModel;
	TextView goodsName;
	TextView waybillText;
	TextView productNameView;
	TextView priceView;
	TextView statusView;
	TextView quantityView;
	private LinearLayout container;
	
	private OrderItem personalOrder;
	private OrderDetail orderDetail;
	private String orderId;
	private String integNum;
	private String formatImage;
	private String productName;

    Handler handler = new CheckGoodsHandler(this);
    private int type;

	/**
	 * Issues a blocking GET with 30-second connect and read timeouts and a desktop-browser
	 * User-agent, then reads the body as UTF-8 line by line. Each line is returned followed by
	 * "\r\n", so a body "a\nb" comes back as "a\r\nb\r\n". Any IOException from connecting or
	 * reading goes to the caller, and because the call blocks it cannot run on the Android main
	 * thread.
	 */
	final String requestTraces(String url) throws IOException {
		StringBuffer buffer = new StringBuffer();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("GET");
		connection.setReadTimeout(30000);
		connection.setConnectTimeout(30000);
		connection.setRequestProperty("User-agent",
				"Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36");
		connection.connect();
		InputStream inputStream = connection.getInputStream();
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			buffer.append(line);
			buffer.append("\r\n");
		}
		reader.close();
		connection.disconnect();
		return buffer.toString();
	}

	/**
	 * Parses json as an object and takes its "data" array. For each entry it inflates a row
	 * layout, fills the row's time and context texts from the entry's "time" and "context", and
	 * appends the row to container in array order. Because it adds views, it has to run on the UI
	 * thread. A JSONException, such as a missing "data" key or an entry without "time", is printed
	 * and ends the loop, leaving rows already added in place.
	 */
	final void showTraces(String json) {
		try {
			JSONObject result = new JSONObject(json);
			JSONArray traces = result.getJSONArray("data");
			Log.i("jo", result.toString());
			for (int index = 0; index < traces.length(); index++) {
				JSONObject trace = traces.getJSONObject(index);
				View item = LayoutInflater.from(this).inflate(2130903144, null);
				View lineView = item.findViewById(2131099791);
				ImageView dotView = (ImageView) item.findViewById(2131100137);
				ImageView tailView = (ImageView) item.findViewById(2131100138);
				TextView timeView = (TextView) item.findViewById(2131099917);
				TextView contextView = (TextView) item.findViewById(2131099709);
				timeView.setText(trace.getString("time"));
				contextView.setText(trace.getString("context"));
				// the first (latest) trace gets its own marker
				if (index == 0) {
					dotView.setBackgroundResource(2130837858);
					// Only row 0 gets the other dot background and loses its line and tail views;
					// every later row keeps the layout's defaults.
					lineView.setVisibility(View.GONE);
					tailView.setVisibility(View.GONE);
				}
				container.addView(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(String url, JSONObject response, com.androidquery.callback.AjaxStatus status) throws JSONException {
		System.out.println(response.toString());
		System.out.println(response.toString());
		if (url.contains("Order/OrderApi/getwlimg/alt/json")) {
			JSONObject data=response.getJSONObject("show_data");
			ImageLoader.getInstance().displayImage("http://img.example"+data.getString("w_img"), goodsImage, ChildApp.cachedOptions);
			goodsName.setText(data.getString("w_name"));
		}
	}
	/**
	 * Looks up every view the activity writes to later and hides the status text. onCreate calls
	 * it before the type branch, because the branches fill these views.
	 */
	protected void initViews() {
		goodsImage = (ImageView) findViewById(R.id.goods_imageview);
		formatImageView = (ImageView) findViewById(R.id.format_imageview);
		goodsName = (TextView) findViewById(R.id.goods_name);
		waybillText = (TextView) findViewById(R.id.waybill_text);
		productNameView = (TextView) findViewById(R.id.product_name_text);
		priceView = (TextView) findViewById(R.id.price_text);
		statusView = (TextView) findViewById(R.id.status_text);
		statusView.setVisibility(View.GONE);
		quantityView = (TextView) findViewById(R.id.quantity_text);
		container = (LinearLayout)findViewById(R.id.wpladddata);
		setTitle(R.string.check_goods);
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_check_goods);
		// "type" picks the source. A value of 1 means an OrderDetail under "order", 2 means
		// separate string extras with the price line shown as 积分 plus integ_num, and any other
		// value means an OrderItem under "order". Launching without extras throws here.
		type = getIntent().getExtras().getInt("type");
		orderModel=new OrderModel(this);
		// The listener is registered before any request is made, so the logo reply reaches
		// onResponse.
		orderModel.addResponseListener(this);
		initTitleBar();
		initViews();
		if (type == 1) {
			orderDetail = (OrderDetail) this.getIntent().getExtras().getSerializable("order");
			waybillCode = orderDetail.waybillCode;
			courier = orderDetail.courier;
			ImageLoader.getInstance().displayImage("http://img.example"+orderDetail.formatImage, formatImageView, ChildApp.placeholderOptions);
			productNameView.setText(orderDetail.productName);
			priceView.setText("￥:" + orderDetail.price);
			quantityView.setText("x" + orderDetail.buyNum);
		} else if (type == 2) {
			orderId = this.getIntent().getExtras().getString("orderID");
			waybillCode = this.getIntent().getExtras().getString("waybill_code");
			courier = this.getIntent().getExtras().getString("courier");
			integNum = this.getIntent().getExtras().getString("integ_num");
			formatImage = this.getIntent().getExtras().getString("format_img");
			productName = this.getIntent().getExtras().getString("p_name");
			ImageLoader.getInstance().displayImage("http://img.example" + formatImage, formatImageView, ChildApp.placeholderOptions);
			productNameView.setText(productName);
			priceView.setText("积分:" + integNum);
			// A type 2 item always shows a quantity of one.
			quantityView.setText("x 1");
		} else {
			personalOrder = (OrderItem) this.getIntent().getExtras().getSerializable("order");
			waybillCode = personalOrder.waybillCode;
			courier = personalOrder.courier;
			ImageLoader.getInstance().displayImage("http://img.example"+personalOrder.formatImage, formatImageView, ChildApp.placeholderOptions);
			productNameView.setText(personalOrder.productName);
			priceView.setText("￥:" + personalOrder.price);
			quantityView.setText("x" + personalOrder.buyNum);
		}

		// Null, the empty string and the literal text "null" mean no courier. With no courier,
		// neither the trace query nor the logo request is sent.
		if (courier == null || "".equals(courier)||"null".equals(courier)) {
			waybillText.setText("暂无物流货运号");
			goodsName.setText("暂无物流信息");
		} else {
			waybillText.setText(waybillCode);
			loadTraces();
			orderModel.loadLogisticsImage(courier);
		}
	}
	
	/**
	 * Both fields are filled by the onCreate branch. waybillCode is shown to the user, and courier
	 * decides whether traces and the logo are requested and is passed to loadLogisticsImage.
	 */
	String waybillCode, courier;
	public void loadTraces() {
		// The task gets this activity and runs on a new thread, so its work stays off the UI
		// thread.
		new Thread(new ExpressQueryTask(this)).start();
	}
	
}
