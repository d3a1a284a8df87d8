/*
 * Lists the products stored under the ChildApp extra "produce" as inflated rows, each with a
 * quantity editor. The quantity is kept between 1 and the first product's remaining stock, that is
 * stock minus salesCount. Buying stores the list again under the same extra and passes the
 * quantity text as the "number" intent extra to SureOrderActivity. Only the last inflated row's
 * quantity field and buttons are held in fields and wired, so clicks act on that row while every
 * stock check reads the first product.
 */
package com.aldarix.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.app.ChildApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BuylistActivity extends BaseActivity {
	private LinearLayout productContainer;
	private TextView nameView;
	private TextView priceView;
	private ImageView productImage;
	EditText quantityEdit;// 数量
	private LinearLayout minusButton;
	private LinearLayout plusButton;
	private Button buyButton;
	private Intent orderIntent = null;
	/**
	 * Replaced in initViews by the list taken from ChildApp.
	 */
	List productList = new ArrayList<PRODUCTINFO>();
	/**
	 * Re-read from quantityEdit at the start of every click.
	 */
	private int quantity;

	@Override
	public void onResponse(String requestUrl, JSONObject response,
			com.androidquery.callback.AjaxStatus status) {
	}

	@Override
	public void onClick(View view) {
		// An empty field is reset to "1" before parsing, so an emptied editor counts as one item.
		if (TextUtils.isEmpty(quantityEdit.getText().toString())) {
			quantityEdit.setText("1");
		}
		quantity = Integer.parseInt(quantityEdit.getText().toString());
		switch (view.getId()) {
		case R.id.btn_auto_buy:
			// Remaining stock is stock minus salesCount for the first product. With stock 10, sold
			// 7 and 5 entered, 3 < 5, so the toast shows and quantity becomes 3. The edit text
			// keeps showing 5.
			if (((PRODUCTINFO) productList.get(0)).stock
					- ((PRODUCTINFO) productList.get(0)).salesCount < Integer
						.parseInt(quantityEdit.getText().toString())) {
				showToast("购买数量超过库存量，无法购买。");
				quantity = ((PRODUCTINFO) productList.get(0)).stock
						- ((PRODUCTINFO) productList.get(0)).salesCount;
			} else {
				orderIntent = new Intent(BuylistActivity.this,
						SureOrderActivity.class);
				// The product list travels through the ChildApp store; only the quantity goes in
				// the intent.
				ChildApp.putExtra("produce", productList);
				orderIntent.putExtra("number", quantityEdit.getText()
						.toString());
				startActivity(orderIntent);
			}
			break;
		case R.id.minus_ccount:
			// The minus button floors at 1; at 1 the text is rewritten with the same value.
			if (quantity > 1) {
				quantity--;
				quantityEdit.setText("" + quantity);
			} else {
				quantityEdit.setText("" + quantity);
			}
			break;
		case R.id.plus_account:
			// The plus button increments first, then clamps to the remaining stock. With stock 10,
			// sold 7 and a current count of 3, the count goes to 4 and is clamped back to 3.
			quantity++;
			if (quantity > (((PRODUCTINFO) productList.get(0)).stock)
					- ((PRODUCTINFO) productList.get(0)).salesCount) {
				quantity = ((PRODUCTINFO) productList.get(0)).stock
						- ((PRODUCTINFO) productList.get(0)).salesCount;
			}
			quantityEdit.setText("" + quantity);
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.buylist);
		initViews();
		initTitleBar();
		setTitle(R.string.productList);
	}

	protected void initViews() {
		buyButton = (Button) findViewById(R.id.btn_auto_buy);
		productContainer = (LinearLayout) findViewById(R.id.ll_product_container);
		// The list must already be stored under "produce" before this activity starts; its size
		// decides how many rows are inflated.
		productList = (List) ChildApp.getExtra("produce");
		int enteredCount;
		for (int i = 0; i < productList.size(); i++) {
			PRODUCTINFO info = (PRODUCTINFO) productList.get(i);
			LinearLayout layout = (LinearLayout) View.inflate(this,
					R.layout.buylistitem, null);
			nameView = (TextView) layout.findViewById(R.id.product_name);
			priceView = (TextView) layout.findViewById(R.id.tv_medicineCheck_totalMoney);
			productImage = (ImageView) layout.findViewById(R.id.product_image);
			quantityEdit = (EditText) layout
					.findViewById(R.id.product_count_edit);
			enteredCount = Integer.parseInt(quantityEdit.getText().toString());
			minusButton = (LinearLayout) layout.findViewById(R.id.minus_ccount);
			plusButton = (LinearLayout) layout.findViewById(R.id.plus_account);
			nameView.setText(info.productName);
			priceView.setText(info.price);
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					"http://img.shop.example" + info.description, productImage,
					ChildApp.placeholderOptions);
			productContainer.addView(layout);
		}
		// After the loop these fields hold the last inflated row's views, so only that row's
		// buttons get this listener.
		minusButton.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		// The quantity watcher is attached to the last row's field only.
		quantityEdit.addTextChangedListener(new BuylistQuantityWatcher(BuylistActivity.this));
	}

}
