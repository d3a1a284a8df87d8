/*
 * Screen for redeeming a product with points. onCreate binds the views, and loadExtras fills in
 * the product from the launching Intent. Two models then fetch the default delivery address and
 * the user's points balance, and both answer through onResponse: the address goes into the address
 * field and the balance into preferences under key "0". Tapping the exchange view checks the
 * address, the product's service area and the stored balance before sending the order through
 * integralModel. onActivityResult lets another screen replace the address.
 */
package com.aldarix.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidquery.callback.AjaxStatus;
import com.aldarix.R;
import com.aldarix.activity.api.IntegralModel;
import com.aldarix.activity.api.OrderSubmitModel;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.app.ChildApp;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeActivity extends BaseActivity{
	private ImageView backButton;//返回按钮
	private ImageView productImage;//商品图片
	private TextView nameView;//商品名称
	private TextView integralView;//使用的积分
	private TextView quantityView;//商品的数量
	private TextView neededView;//所需积分
	private TextView exchangeButton;//兑换
	private TextView addressView;//收货地址
	/**
	 * These three strings are filled from the Intent extras in loadExtras and stay empty until
	 * then.
	 */
	String productId = "";
	String integral = "";
	String serviceArea = "";
	
	private OrderSubmitModel orderModel;
	/**
	 * Delivery address for the order; it stays null until onResponse or onActivityResult sets it,
	 * and onClick refuses to submit while it is null.
	 */
	ADDRESS address;
	IntegralModel integralModel;
	
	/**
	 * Returns true for the nationwide marker "全国", or when one comma-separated entry equals
	 * address.province exactly; e.g. "广东,浙江" matches province "浙江" but not "浙江省". address must be
	 * set before this is called.
	 */
	final boolean isInServiceArea(String serviceArea) {
		if ("全国".equals(serviceArea))
			return true;
		String[] areas = serviceArea.split(",");
		for (int i = 0; i < areas.length; i++) {
			if (areas[i].equals(address.province))
				return true;
		}
		return false;
	}
	
	/**
	 * 显示主界面
	 */
	private void loadExtras() {
		// The launching Intent must carry format_img, p_name, integralnum, p_id and service_area,
		// since each is read directly into the views and fields.
		Bundle extras = getIntent().getExtras();
		//显示商品图片
		ImageLoader.getInstance().displayImage(
				"http://img.shop.example" + extras.getString("format_img"), productImage, ChildApp.defaultOptions);
		nameView.setText(extras.getString("p_name"));
		integralView.setText(extras.getString("integralnum"));
		neededView.setText("所需积分："+extras.getString("integralnum"));
		quantityView.setText("x 1");
		// integral is kept as the raw string because onClick both parses it for the balance check
		// and sends it unchanged as integralnum.
		integral = extras.getString("integralnum");
		productId = extras.getString("p_id");
		serviceArea = extras.getString("service_area");
		// Both views share one listener class, and onClick tells them apart only by view id, so
		// any other view given this listener would close the screen.
		exchangeButton.setOnClickListener(new ExchangeClickListener());
		backButton.setOnClickListener(new ExchangeClickListener());
	}
	
	//兑换按钮监听
	private class ExchangeClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.integral_exchange_text){
				//如果用户没有地址
				if (address == null) {
					showConfirmDialog("请选择收货地址", "");
				} else {
					if (isInServiceArea(serviceArea)) {
						//提交订单
						String balance = preferences.getString("0", "0");
						// Balance minus cost: a stored "500" against integral "300" leaves 200 and
						// submits, while "200" leaves -100 and only shows a toast. Until the
						// points response arrives the balance reads as "0", so any positive cost
						// fails.
						int remaining = Integer.parseInt(balance);
						remaining -= Integer.parseInt(integral);
						//判断积分的数量够不够
						if(remaining < 0){
							Toast.makeText(ExchangeActivity.this, "对不起，您的积分余额不足", Toast.LENGTH_SHORT).show();
						}else{
							// The cost is sent with quantity "1".
							Map args = new HashMap();
							args.put("user_id", getIdentity());
							args.put("p_id", productId);
							args.put("rece_adr_id", address.identity);
							args.put("integralnum", integral);
							args.put("buynum", "1");
							// The reply reaches onResponse's exchange branch, which shows the
							// server's message in a dialog.
							integralModel.exchangeIntegral(args);
						}
					} else {
						showConfirmDialog("对不起，该商品目前不支持" + address.province
								+ "以上地区配送", "");
					}
				}
			}else{
				// Any other click, namely the back button, closes the screen.
				finish();
			}
		}
	}
	
	//加载确认对话框
	public void showConfirmDialog(String message, final String jsonString) {
		// The dialog is not cancelable, so the back key cannot close it and its OK button, which
		// only dismisses it, is the only way out.
		final Dialog dialog = new Dialog(ExchangeActivity.this, R.style.dialog);
		// 设置它的ContentView
		dialog.setContentView(R.layout.layout_dialog_logout_content);
		TextView contentView = (TextView) dialog
				.findViewById(R.id.dialog_content_view);
		contentView.setText(message);
		Button button = (Button) dialog.findViewById(R.id.dialog_ok_button);
		dialog.setCancelable(false);
		dialog.show();
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 加载结果后，显示默认地址并保存积分总数
	 */
	@Override
	public void onResponse(String url, JSONObject jsonObject,
			AjaxStatus status) throws JSONException {
		// Responses are told apart by a substring of the request URL, one branch for each of the
		// three requests started in onCreate and onClick.
		if (url.contains("PersonCenter/UsefuladrApi/getdftadr/alt/json")) {
			// Only a 200 status replaces address; otherwise it stays null and the exchange button
			// keeps asking for an address.
			if (orderModel.addressResponse.status.code == 200) {
				address = orderModel.addressResponse.data;
				addressView.setText(Html.fromHtml(address.receiverName
						+ "&nbsp;&nbsp;&nbsp;" + address.receiverTel + "<br/>"
						+ address.province + address.city + address.area + address.detailAddress));
			}
		} else if (url.contains("Order/OrderApi/exchange/alt/json")) {
			showConfirmDialog(jsonObject.getString("message"), jsonObject.toString());
		} else if (url.contains("PersonCenter/SelfInforApi/getinteg/alt/json")) {
			if (jsonObject != null && !"".equals(jsonObject.toString())) {
				int statusCode = jsonObject.getInt("status");
				if (200 == statusCode) {
					JSONObject show_data = jsonObject
							.getJSONObject("show_data");
					// The balance is stored as a string under key "0", the same key onClick reads;
					// commit writes it before returning.
					preferences.edit()
							.putString("0", show_data.getString("integral"))
							.commit();
				}
			}
		}
	}
	
	/**
	 * 收货地址返回
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with non-null data is handled, and the super call is skipped too
		// when data is null.
		if (data != null) {
			switch (requestCode) {
			case 1:
				address = (ADDRESS) data.getParcelableExtra("address");
				if (address != null) {
					Log.i("address", address.identity);
					addressView.setText(Html.fromHtml(address.receiverName
							+ "&nbsp;&nbsp;&nbsp;" + address.receiverTel + "<br/>"
							+ address.province + address.city + address.area + address.detailAddress));
				}
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exchange_layout);
		initViews();
		initTitleBar();
		setTitle(0x7f08011f);
		// Each model registers this activity as listener before its request starts, so the
		// response reaches onResponse.
		orderModel = new OrderSubmitModel(ExchangeActivity.this);
		orderModel.addResponseListener(this);
		orderModel.loadDefaultAddress();
		integralModel = new IntegralModel(ExchangeActivity.this);
		integralModel.addResponseListener(this);
		integralModel.fetchIntegral();
	}
	
	protected void initViews() {
		backButton = (ImageView) findViewById(R.id.evaluate_add_items_back_button);
		productImage = (ImageView) findViewById(R.id.product_image);
		addressView = (TextView) findViewById(R.id.recevie_address_text_view);
		nameView = (TextView) findViewById(R.id.product_name_text_view);
		integralView = (TextView) findViewById(R.id.product_integral_text_view);
		quantityView = (TextView) findViewById(R.id.product_quantity_text_view);
		neededView = (TextView) findViewById(R.id.integral_needed_text);
		exchangeButton = (TextView) findViewById(R.id.integral_exchange_text);
		// loadExtras runs only after every view is bound, because it writes into them and attaches
		// the click listeners.
		loadExtras();
	}
}
