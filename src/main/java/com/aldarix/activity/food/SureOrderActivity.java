/*
 * Shows an order confirmation screen listing the products handed over through
 * ChildApp.getExtra("produce"). Each row is priced from the intent's "number" extra, the unit
 * price and the fare, and the rows are summed into a total. The receiver address comes from the
 * default-address request that onResume issues while no address is set, or from an address picker
 * returned with request code 1. OrderSubmitModel carries both the default-address and the submit
 * requests; onResponse dispatches on the URL, and a successful submit opens a dialog handled by
 * SureOrderPayClickListener.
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
import com.aldarix.activity.api.RegionModel;
import com.aldarix.activity.protocol.models.ADDRESS;
import com.aldarix.activity.protocol.models.OrderCodeInfo;
import com.aldarix.activity.protocol.models.OrderSubmit;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.app.ChildApp;

import java.util.ArrayList;

import org.json.JSONObject;

public class SureOrderActivity extends BaseActivity {

	private TextView countText, productName, priceText, unitPriceText,
			feeText, discountText, submitButton, totalText,addressTitle;
	
	private ImageView productImage,payImage;
	private LinearLayout productContainer;
	Intent intent = null;
	PRODUCTINFO product;
	/**
	 * Raw list of PRODUCTINFO items from the application-wide extra; each is cast when its row is
	 * built.
	 */
	private ArrayList products = new ArrayList();
	
	private RegionModel regionModel;
	private TextView receiverName, receiverPhone, receiverAddress, defaultTag;
	int quantity = 1;
	/**
	 * Running sum of every row's price plus fare, filled once in initViews.
	 */
	double totalPrice;
	
	LinearLayout addressLayout,couponLayout;
	ImageView addressArrow,couponArrow;
	TextView addressPrompt,couponPrompt;
	
	/**
	 * Null until the default-address response or the picker sets it; onResume uses null to decide
	 * whether to request the default.
	 */
	ADDRESS address = null;
	int payType = 1;
	LinearLayout alipayPanel, balancePanel;
	ImageView alipayButton, balanceButton;
	TextView alipayText, balanceText;
	/**
	 * True for the nationwide label, or when any comma-separated entry equals the province of the
	 * address field; the parameter only supplies the list. Example: "A,B" with province "B" is
	 * true. The address field must be set first, since its province is read.
	 */
	final boolean isDeliverable(String address){
		if("全国".equals(address))return true;
		String[] addresses = address.split(",");
		boolean isAddMatch = false;
		
		for(int i=0;i<addresses.length;i++){
			if(addresses[i].equals(this.address.province)){
				isAddMatch = true;
				return true;
			}
		}
		
		return isAddMatch;
	}
	
	/**
	 * Receives responses from orderModel and regionModel; only the submit and default-address URLs
	 * are handled.
	 */
	@Override
	public void onResponse(String url, JSONObject json,
			com.androidquery.callback.AjaxStatus status) {
		dismissLoading();
		
		if(url.contains("Order/OrderApi/submitorder/alt/json")){
			// On 200 the returned order code info is kept in orderCodeInfo and a dialog is shown;
			// any other code only shows a failure toast.
			if(orderModel.codeResponse.status.code==200){
				orderCodeInfo = orderModel.codeResponse.data;
				showMessageDialog("订单生成成功");
			}else{
				showToast("订单提交失败");
			}
			
		}
		
		if(url.contains("PersonCenter/UsefuladrApi/getdftadr/alt/json")){
			if(orderModel.addressResponse.status.code == 200){
				address = orderModel.addressResponse.data;	
				// A 200 response without data clears the three address fields.
				if(address != null){
					
					receiverName.setText(address.receiverName);
					receiverPhone.setText(address.receiverTel);
					// Shows the default tag when the address is flagged "Y"; isDefault must not be
					// null.
					if(address.isDefault.equals("Y")){
						defaultTag.setVisibility(View.VISIBLE);
					}
					receiverAddress.setText(address.province + address.city + address.area
							+ address.detailAddress);
				}else{
					receiverName.setText("");
					receiverPhone.setText("");
					receiverAddress.setText("");
				}
				
				
			}else{
				showToast("暂无收货地址");
				
			}
		}
	}
	
	OrderSubmit orderSubmit;
	OrderCodeInfo orderCodeInfo;
	
	/**
	 * Non-cancelable, so the sure button is the way out; its listener receives this activity and
	 * the dialog.
	 */
	public void showMessageDialog(String msg){
		
		final Dialog dialog = new Dialog(this,R.style.Dialog2);
		dialog.setContentView(R.layout.login_dialog);
		TextView content = (TextView) dialog.findViewById(R.id.dialog_content);
		content.setText(msg);
		Button sureButton = (Button) dialog.findViewById(R.id.dialog_sure_button);

		dialog.setCancelable(false);
		dialog.show();
		
		sureButton.setOnClickListener(new SureOrderPayClickListener(this, dialog));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// No data, e.g. the picker closed without a choice: request the default address again.
		if (data == null) {
			orderModel.loadDefaultAddress();
		} else {
			// Request code 1 carries the picked address as the Parcelable extra "address".
			if (requestCode == 1) {
				address = (ADDRESS) data.getParcelableExtra("address");
				if (address != null) {
					Log.i("address", address.identity);
					receiverName.setText(address.receiverName);
					receiverPhone.setText(address.receiverTel);
					if(address.isDefault.equals("Y")){
						defaultTag.setVisibility(View.VISIBLE);
					}
					receiverAddress.setText(address.province + address.city + address.area
							+ address.detailAddress);
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_sure);
		initViews();
		initTitleBar();
		setTitle(R.string.order_info_text);
		
		// Its province response reaches onResponse, which has no branch for that URL.
		regionModel = new RegionModel(this);
		regionModel.fetchProvinces();
		regionModel.addResponseListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
			// onActivityResult runs before onResume, so an address picked there is not replaced by
			// a default request.
			if (address == null) {
				orderModel.loadDefaultAddress();
			}
	}

	OrderSubmitModel orderModel;
	
	protected void initViews() {
		// orderModel is created here because onResume, which follows onCreate, calls
		// loadDefaultAddress on it.
		orderModel = new OrderSubmitModel(this);
		orderModel.addResponseListener(this);
		submitButton = (TextView) findViewById(R.id.submit_order_button);
		
		//==订单集合
		products = (ArrayList) ChildApp.getExtra("produce");
		
		productContainer = (LinearLayout) findViewById(R.id.order_product_container);
		//==默认地址
		receiverName = (TextView) findViewById(R.id.header_name_textview);
		receiverPhone = (TextView) findViewById(R.id.header_phone_textview);
		receiverAddress = (TextView) findViewById(R.id.header_address_textview);
		defaultTag = (TextView) findViewById(R.id.default_tag);
		
		addressTitle = (TextView) findViewById(R.id.address_title);
		totalText = (TextView) findViewById(R.id.order_cost_sum_label);
		
		addressArrow = (ImageView) findViewById(R.id.address_arrow);
		couponArrow = (ImageView) findViewById(R.id.coupon_arrow);
		addressPrompt = (TextView) findViewById(R.id.address_prompt_text);
		couponPrompt = (TextView) findViewById(R.id.coupon_prompt_text);
		payImage = (ImageView) this.findViewById(R.id.sure_order_pay_method);
		alipayPanel = (LinearLayout) findViewById(R.id.alipay_panel);
		balancePanel = (LinearLayout) findViewById(R.id.balance_panel);
		alipayButton = (ImageView) findViewById(R.id.alipay_button);
		balanceButton = (ImageView) findViewById(R.id.balance_button);
		alipayText = (TextView) findViewById(R.id.alipay_text);
		balanceText = (TextView) findViewById(R.id.balance_text);
		
		//==动态添加商品小计
		for(int i=0;i<products.size();i++){
			product = (PRODUCTINFO) products.get(i);
			System.out.println(product.productId + "===");
			
			//==订单视图
			LinearLayout layout = (LinearLayout) View.inflate(this, R.layout.order_product_item_view, null);
			countText = (TextView) layout.findViewById(R.id.product_number_text);
			priceText = (TextView) layout.findViewById(R.id.product_price_textview);
			unitPriceText = (TextView) layout.findViewById(R.id.product_unit_price_textview);
			feeText = (TextView) layout.findViewById(R.id.delivery_price_textview);
			discountText = (TextView) layout.findViewById(R.id.discount_textview);
			productImage = (ImageView) layout.findViewById(R.id.product_image_imageview);
			productName = (TextView) layout.findViewById(R.id.product_name_textview);
			
			// These two are looked up on the activity, not the row, so each pass finds the same
			// views.
			addressLayout = (LinearLayout) findViewById(R.id.address_later_layout);
			couponLayout = (LinearLayout) findViewById(R.id.coupon_later_layout);
			
			couponLayout.setVisibility(View.GONE);
			
			productName.setText(product.productName);
			countText.setText("X" + getIntent().getStringExtra("number"));
			
			// Example: number "2" and price "15.5" give 31.0, shown as the row price. A missing or
			// non-numeric number or price throws here.
			double linePrice = Double.parseDouble(getIntent().getStringExtra("number").toString())* Double.parseDouble(product.price.toString());
			priceText.setText("￥" + linePrice);
			unitPriceText.setText("￥" + product.price);
			
			if(product.fare.equals("0")||product.fare.equals("null")){
				feeText.setText("0");
			}else{
				feeText.setText("￥" + product.fare);
				linePrice = Double.parseDouble(getIntent().getStringExtra("number").toString())* Double.parseDouble(product.price.toString()) + Double.parseDouble(product.fare.toString());
			}
			totalPrice += linePrice;
			discountText.setText("￥0");
			
			// The image URL is a fixed host followed by the product's description field, shown
			// with the app's placeholder options.
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage("http://img.shop.example" + product.description, productImage, ChildApp.placeholderOptions);
			
			productContainer.addView(layout);
		}
		
		// totalPrice adds up every product's subtotal and fare. With no products it shows 0.0.
		totalText.setText("￥"+totalPrice);
		
		// Each clickable view gets its own SureOrderClickListener holding this activity.
		addressTitle.setOnClickListener(new SureOrderClickListener(this));
		
		addressLayout.setOnClickListener(new SureOrderClickListener(this));
		couponLayout.setOnClickListener(new SureOrderClickListener(this));
		
		submitButton.setOnClickListener(new SureOrderClickListener(this));		
		
		payImage.setOnClickListener(new SureOrderClickListener(this));
		alipayButton.setOnClickListener(new SureOrderClickListener(this));
		balanceButton.setOnClickListener(new SureOrderClickListener(this));
	}
}
