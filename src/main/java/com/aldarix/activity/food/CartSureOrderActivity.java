/*
 * Confirms an order for the cart items stored under the ChildApp extra "produce". It lists each
 * item with its subtotal and freight, sums a grand total rounded to two decimals, and loads the
 * default delivery address through OrderSubmitModel; onActivityResult with request code 1 can
 * replace that address. A response from the submitorder endpoint completes at once. Responses from
 * submultor are chained: each success appends its order code, advances index and submits the next
 * item with the previous pay_order_code, until index reaches the item count. Clicks are handled by
 * CartSureOrderClickListener instances built for each clickable view.
 */
package com.aldarix.activity.food;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.OrderSubmitModel;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.CartItem;
import com.aldarix.activity.protocol.models.OrderCodeInfo;
import com.aldarix.activity.protocol.models.OrderSubmit;
import com.aldarix.app.ChildApp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CartSureOrderActivity extends BaseActivity {
	private LinearLayout productContainer;
	private TextView productName;
	private ImageView productImage;
	private TextView quantityView;
	private TextView unitPriceView;
	private TextView subtotalView;
	private TextView freightView;
	private TextView discountView;
	private TextView payButton;
	private TextView totalView;
	TextView payMethodView;
	TextView payTypeText;
	Intent intent = null;
	/**
	 * Sent as pay_type in each chained request; it starts at 1.
	 */
	int payType = 1;
	ArrayList items = new ArrayList();
	Double itemTotal = 0.0;
	Double grandTotal = 0.0;
	/**
	 * Counts the chained submissions that succeeded; it is also the position of the next item to
	 * send.
	 */
	int index = 0;
	OrderSubmitModel orderApi;
	OrderCodeInfo orderResult;
	OrderSubmit orderData;
	private TextView receiverNameView;
	private TextView receiverPhoneView;
	private TextView addressView;
	LinearLayout addressLayout;
	LinearLayout payTypeLayout;
	private TextView defaultTagView;
	private TextView backView;
	ImageView payTypeIcon;
	ImageView addressIcon;
	/**
	 * Stays null until the default-address response or an address picked through onActivityResult
	 * fills it.
	 */
	ADDRESS address = null;
	String addressId = "";
	/**
	 * Order codes joined by commas, for example "A1" after the first response and "A1,B2" after
	 * the second.
	 */
	String orderIds = "";
	private ImageView addressArrow;

	CartItem currentProduct;

	/**
	 * The nationwide keyword matches any address. Otherwise the value is split on commas and each
	 * part is compared exactly with address.province, so "X,Y" matches the province "Y". The
	 * address must already be loaded.
	 */
	final boolean isDeliverableTo(String matching) {
		if ("全国".equals(matching)) {
			return true;
		}
		boolean contains = false;
		String[] matchingList = matching.split(",");
		for (int i = 0; i < matchingList.length; i++) {
			if (matchingList[i].equals(address.province)) {
				contains = true;
				break;
			}
		}
		return contains;
	}

	@Override
	public void onResponse(String requestUrl, JSONObject response,
			com.androidquery.callback.AjaxStatus status) {
		if (requestUrl.contains("Order/OrderApi/submitorder/alt/json")) {
			dismissLoading();
			if (orderApi.codeResponse.status.code == 200) {
				orderResult = orderApi.codeResponse.data;
				orderIds = orderResult.orderCode;
				showSuccessDialog("订单生成成功");
			} else {
				showToast("订单提交失败");
			}
		} else if (requestUrl
				.contains("Order/OrderApi/submultor/alt/json")) {
			// Chained responses do not dismiss the loading dialog in this branch.
			if (orderApi.codeResponse.status.code == 200) {
				orderResult = orderApi.codeResponse.data;
				if ("".equals(orderIds)) {
					orderIds = orderResult.orderCode;
				} else {
					orderIds = orderIds + "," + orderResult.orderCode;
				}
				index++;
				// With 3 items, the third success sets index to 3, which equals the size, so the
				// dialog is shown instead of another request.
				if (index == items.size()) {
					showSuccessDialog("订单生成成功");
				} else {
					// Builds the request for the item at the new index, reusing the chosen address
					// and pay type.
					Map options = new HashMap();
					options.put("user_id", getIdentity());
					options.put("rece_adr_id", addressId);
					options.put("p_id", ((CartItem) items.get(index)).identity);
					options.put("seller_id",
							((CartItem) items.get(index)).sellerId);
					options.put("buynum",
							((CartItem) items.get(index)).quantity);
					// payable is quantity times price, so "2" and "9.5" give "19.0". o_pay is
					// computed the same way but parses the quantity as a float; Integer.parseInt
					// here needs a whole-number quantity string.
					options.put("payable", Integer
							.parseInt(((CartItem) items.get(index)).quantity)
							* Double.parseDouble(((CartItem) items.get(index)).price)
							+ "");
					// Freight is sent as the raw string, and acount is fixed at "0".
					options.put("fare", ((CartItem) items.get(index)).fare);
					options.put("acount", "0");
					options.put("pay_type", payType + "");
					options.put("o_pay", Float
							.parseFloat(((CartItem) items.get(index)).quantity)
							* Double.parseDouble(((CartItem) items.get(index)).price)
							+ "");
					// Links this order to the pay order code returned by the previous response.
					options.put("pay_order_code", orderResult.payOrderCode);
					orderApi.submitMultiOrder(options);
				}
			} else {
				showToast("订单提交失败");
			}
		} else if (requestUrl
				.contains("PersonCenter/UsefuladrApi/getdftadr/alt/json")) {
			dismissLoading();
			if (orderApi.addressResponse.status.code == 200) {
				address = orderApi.addressResponse.data;
				// A 200 response with no address data clears all three address fields.
				if (address != null) {
					receiverNameView.setText(address.receiverName);
					receiverPhoneView.setText(address.receiverTel);
					if (address.isDefault.equals("Y")) {
						defaultTagView.setVisibility(View.VISIBLE);
					}
					addressView.setText(address.province + address.city
							+ address.area + address.detailAddress);
				} else {
					receiverNameView.setText("");
					receiverPhoneView.setText("");
					addressView.setText("");
				}
			} else {
				showToast("暂无收货地址");
			}
		}
	}

	public void showSuccessDialog(String message) {
		// The dialog cannot be cancelled, so only its complete button, handled by
		// CartPayDialogListener, acts on it.
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(R.layout.cartpaysuccess);
		TextView text = (TextView) dialog.findViewById(R.id.tv_base_title);
		text.setText(message);
		Button button = (Button) dialog.findViewById(R.id.btn_cart_complete);
		dialog.setCancelable(false);
		dialog.show();
		button.setOnClickListener(new CartPayDialogListener(
				CartSureOrderActivity.this, dialog));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored entirely, including the call to super.
		if (data != null) {
			switch (requestCode) {
			case 1:
				// Request code 1 expects a Parcelable ADDRESS under the key "address".
				address = (ADDRESS) data.getParcelableExtra("address");
				if (address != null) {
					Log.i("address", address.identity);
					receiverNameView.setText(address.receiverName);
					receiverPhoneView.setText(address.receiverTel);
					if (address.isDefault.equals("Y")) {
						defaultTagView.setVisibility(View.VISIBLE);
					}
					addressView.setText(address.province + address.city
							+ address.area + address.detailAddress);

				}
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.makeordercheck);
		initViews();
		initTitleBar();
		setTitle(R.string.makeordercheck);
	}

	protected void initViews() {
		// This dialog is dismissed when the default-address response arrives.
		showLoading("");
		orderApi = new OrderSubmitModel(this);
		orderApi.loadDefaultAddress();
		orderApi.addResponseListener(this);
		payButton = (TextView) findViewById(R.id.btn_order_pay);
		productContainer = (LinearLayout) findViewById(R.id.ll_order_products);
		receiverNameView = (TextView) findViewById(R.id.tv_mkcheck_receiver);
		receiverPhoneView = (TextView) findViewById(R.id.tv_mkcheck_phone);
		addressView = (TextView) findViewById(R.id.tv_mkcheck_receiverAddress);
		defaultTagView = (TextView) findViewById(R.id.tv_mkcheck_defaultTag);
		backView = (TextView) findViewById(R.id.tv_back);
		addressLayout = (LinearLayout) findViewById(R.id.rl_mkcheck_address);
		payTypeLayout = (LinearLayout) findViewById(R.id.ll_order_paytype);
		// The pay-type row is hidden, although it still gets a click listener below.
		payTypeLayout.setVisibility(View.GONE);
		payTypeIcon = (ImageView) findViewById(R.id.iv_order_paytype);
		addressIcon = (ImageView) findViewById(R.id.iv_address);
		payMethodView = (TextView) findViewById(R.id.tv_order_paytype);
		payTypeText = (TextView) findViewById(R.id.tv_order_paytype_name);
		totalView = (TextView) findViewById(R.id.tv_order_totalMoney);
		addressArrow = (ImageView) findViewById(R.id.iv_cart_order_arrow);
		// Rows are built only when the extra is present and is not an empty string.
		if (ChildApp.getExtra("produce") != null
				&& !ChildApp.getExtra("produce").equals("")) {
			items = (ArrayList) ChildApp.getExtra("produce");
			for (int i = 0; i < items.size(); i++) {
				currentProduct = (CartItem) items.get(i);
				LinearLayout layout = (LinearLayout) View.inflate(this,
						R.layout.ordercheckitem, null);
				// 商品数量
				quantityView = (TextView) layout
						.findViewById(R.id.tv_orderCheck_quantity);
				// 小计金额
				subtotalView = (TextView) layout
						.findViewById(R.id.tv_medicineCheck_totalMoney);
				// 单价
				unitPriceView = (TextView) layout
						.findViewById(R.id.tv_medicineCheck_price);
				// 运费
				freightView = (TextView) layout
						.findViewById(R.id.tv_medicineCheck_freight);
				// 优惠金额
				discountView = (TextView) layout
						.findViewById(R.id.tv_mkcheck_discount);
				// 商品图片
				productImage = (ImageView) layout
						.findViewById(R.id.iv_orderCheck_product);
				productName = (TextView) layout
						.findViewById(R.id.tv_orderCheck_productName);
				productName.setText(currentProduct.productName);
				quantityView.setText("X" + currentProduct.quantity);
				// The subtotal excludes freight; for example "2" × "9.5" shows "￥19.0".
				itemTotal = Double.parseDouble(currentProduct.quantity)
						* Double.parseDouble(currentProduct.price);
				subtotalView.setText("￥" + itemTotal);
				unitPriceView.setText("￥" + currentProduct.price);
				// A fare of "0" or the text "null" means free shipping. Any other fare is added
				// once per item to itemTotal, so 19.0 + 6 gives 25.0, while the subtotal label
				// still shows 19.0.
				if (currentProduct.fare.equals("0")
						|| currentProduct.fare.equals("null")) {
					freightView.setText("包邮");
				} else {
					freightView.setText("￥" + currentProduct.fare);
					itemTotal = Double.parseDouble(currentProduct.quantity)
							* Double.parseDouble(currentProduct.price)
							+ Double.parseDouble(currentProduct.fare);
				}
				discountView.setText("￥" + 0);
				com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
						"http://img.shop.example" + currentProduct.formatImage,
						productImage, ChildApp.placeholderOptions);
				productContainer.addView(layout);
				// grandTotal accumulates each item's total, including any freight.
				grandTotal = grandTotal + itemTotal;
			}
		}
		// Builds the exact binary value of the double, then rounds half-up to two places, so
		// 40.456 shows as "￥40.46".
		BigDecimal decimal = new BigDecimal(grandTotal.doubleValue());
		double roundedTotal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		totalView.setText("￥" + roundedTotal);
		// Each clickable view gets its own listener instance, built with this activity.
		backView.setOnClickListener(new CartSureOrderClickListener(
				CartSureOrderActivity.this));
		addressLayout.setOnClickListener(new CartSureOrderClickListener(
				CartSureOrderActivity.this));
		payTypeLayout.setOnClickListener(new CartSureOrderClickListener(
				CartSureOrderActivity.this));
		payButton.setOnClickListener(new CartSureOrderClickListener(
				CartSureOrderActivity.this));
		addressArrow.setOnClickListener(new CartSureOrderClickListener(
				CartSureOrderActivity.this));
	}
}
