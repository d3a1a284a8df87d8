package com.aldarix.activity.food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldarix.R;
import com.aldarix.activity.BaseActivity;
import com.aldarix.activity.api.ProductInfoModel;
import com.aldarix.activity.protocol.models.PRODUCTINFO;
import com.aldarix.activity.protocol.models.ProductComment;
import com.aldarix.activity.protocol.models.ProductThumb;
import com.aldarix.adapter.ViewPagerPageAdapter;
import com.aldarix.app.ChildApp;
import com.androidquery.callback.AjaxStatus;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Product detail for the extras pid, pNum (stock) and pSaledNum (sold): the images, name, price,
 * stock, sold count, freight, service area and the first review, from pdetail. The product goes
 * into the cart with the chosen quantity, or to BuylistActivity for buying at once (both need a
 * user); an image opens the gallery, the review link the reviews, and pulling the page up opens
 * the image-text, video and brief pages.
 */
public class FoodDetailsActivity extends BaseActivity {

	PullToRefreshScrollView scrollView;
	ArrayList<String> imageUrls = new ArrayList<String>();
	private ProductInfoModel detailModel;
	private String pid;
	private TextView commentNumberView;
	private TextView commentUserView;
	private TextView commentTimeView;
	private TextView commentContentView;
	private EditText quantityEdit;

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_food_detail);
		initTitleBar();
		setTitle(R.string.food_details_title);
		initViews();
		showLoading("");
		detailModel.loadProductDetail(pid);
	}

	protected void initViews() {
		pid = getIntent().getStringExtra("pid");
		scrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);
		scrollView.getLoadingLayoutProxy().setPullLabel("上拉查看图文详情");
		scrollView.getLoadingLayoutProxy().setReleaseLabel("释放查看图文详情");
		scrollView.getLoadingLayoutProxy().setRefreshingLabel("查看图文详情");
		scrollView.setOnRefreshListener(new FoodDetailsRefreshListener(this));
		commentNumberView = (TextView) findViewById(R.id.product_comment_number);
		commentUserView = (TextView) findViewById(R.id.product_comment_username);
		commentTimeView = (TextView) findViewById(R.id.product_comment_time);
		commentContentView = (TextView) findViewById(R.id.product_comment_content);
		quantityEdit = (EditText) findViewById(R.id.product_count_edit);
		((TextView) findViewById(R.id.product_stock)).setText("库存 " + getIntent().getIntExtra("pNum", 0));
		((TextView) findViewById(R.id.product_saled)).setText("已售 " + getIntent().getStringExtra("pSaledNum"));
		findViewById(R.id.minus_ccount).setOnClickListener(this);
		findViewById(R.id.plus_account).setOnClickListener(this);
		findViewById(R.id.product_comment_all).setOnClickListener(this);
		findViewById(R.id.add_cart).setOnClickListener(this);
		findViewById(R.id.buy_now).setOnClickListener(this);
		detailModel = new ProductInfoModel(this);
		detailModel.addResponseListener(this);
	}

	@Override
	public void onClick(View view) {
		// Read on every click; an empty box counts as 1, and other text must parse as an int.
		int quantity = TextUtils.isEmpty(quantityEdit.getText()) ? 1
				: Integer.parseInt(quantityEdit.getText().toString());
		switch (view.getId()) {
		case R.id.minus_ccount:
			// Never below 1: 3 becomes 2, and 1 stays 1.
			quantityEdit.setText("" + Math.max(1, quantity - 1));
			break;
		case R.id.plus_account:
			// No upper bound here; the stock shown is not checked.
			quantityEdit.setText("" + (quantity + 1));
			break;
		case R.id.product_comment_all:
			// ProductCommentActivity reads "pid" from this intent, so the extra name must stay
			// "pid".
			openActivity(new Intent(this, EvaluationActivity.class).putExtra("pid", pid));
			break;
		case R.id.add_cart:
			if (!isLoggedIn()) {
				showToast("请登录！");
			} else {
				detailModel.addToCart(pid, getIdentity(), "" + quantity);
			}
			break;
		case R.id.buy_now:
			FoodDetailsActivity.buyNow(this, detailModel);
			break;
		default:
			super.onClick(view);
			break;
		}
	}

	@Override
	public void onResponse(String url, JSONObject json, AjaxStatus status) {
		dismissLoading();
		// Only pdetail answers are handled; other responses just dismiss the loading view.
		if (status.getCode() != 200 || !url.contains("Product/ArchivesApi/pdetail/alt/json")) {
			return;
		}
		if (detailModel.detailResponse.status.code != 200) {
			showToast(detailModel.detailResponse.status.message);
			return;
		}
		// The decor view is the root because the product views are in this screen's own layout.
		PRODUCTINFO info = showProduct(this, getWindow().getDecorView(), detailModel, pid, imageUrls,
				new FoodDetailsImageClickListener(this));
		commentNumberView.setText("评价(" + info.commentCount + ")");
		// An empty review has a null identity; its user name and date are still set as received.
		ProductComment comment = detailModel.productSpec;
		commentUserView.setText(comment.userName);
		commentTimeView.setText(comment.date);
		commentContentView.setText(comment.identity == null ? "暂无评价" : comment.content);
	}

	/**
	 * Buy now: hands the loaded product to BuylistActivity under "produce"; a visitor is asked to
	 * log in first.
	 */
	static void buyNow(BaseActivity screen, ProductInfoModel model) {
		// Shared with FoodBuyDetailsActivity, so both screens buy the same way.
		if (!screen.isLoggedIn()) {
			screen.showToast("请登录！");
		} else if (model.detailResponse != null) {
			ArrayList<PRODUCTINFO> produce = new ArrayList<PRODUCTINFO>();
			produce.add(model.productInfo);
			// The one-product list goes through ChildApp, not the intent.
			ChildApp.putExtra("produce", produce);
			screen.openActivity(BuylistActivity.class);
		}
	}

	/**
	 * Shows pdetail's product in the views under root and its images in the banner pager, each image
	 * opening the gallery through imageClick; the image URLs are kept in imageUrls.
	 */
	static PRODUCTINFO showProduct(Activity screen, View root, ProductInfoModel model, String pid,
			ArrayList<String> imageUrls, View.OnClickListener imageClick) {
		// Changed in place, so the model's productInfo later handed to buyNow carries the id and
		// image path set here.
		PRODUCTINFO info = model.productInfo;
		// pdetail does not repeat the id, and Buylist shows the image path kept in description.
		info.productId = pid;
		((TextView) root.findViewById(R.id.details_product_name)).setText(info.productName);
		((TextView) root.findViewById(R.id.detail_product_price)).setText("￥" + info.price);
		((TextView) root.findViewById(R.id.product_guige)).setText(info.brandName + " " + info.format);
		((TextView) root.findViewById(R.id.product_fare)).setText("运费 ￥" + info.fare);
		((TextView) root.findViewById(R.id.product_service_area)).setText("服务范围 " + info.serviceArea);
		// Cleared so a repeated response does not append the images twice.
		imageUrls.clear();
		ArrayList<View> pages = new ArrayList<View>();
		for (Object image : model.productList) {
			String path = ((ProductThumb) image).formatImage;
			// Only the first image's path is kept, and only when description is still null.
			if (info.description == null) {
				info.description = path;
			}
			imageUrls.add("http://img.shop.example" + path);
			ImageView imageView = new ImageView(screen);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage("http://img.shop.example" + path, imageView,
					ChildApp.cachedOptions);
			// One listener for every image; it does not know which image was tapped.
			imageView.setOnClickListener(imageClick);
			pages.add(imageView);
		}
		((ViewPager) root.findViewById(R.id.banner)).setAdapter(new ViewPagerPageAdapter(screen, pages));
		return info;
	}
}
