/*
 * Builds a full-screen popup entirely in code. A title bar holds an icon and a title; a scrolling
 * body holds a header, a rating block, a description and a banner image; a bottom bar holds two
 * buttons, each half the screen wide. Images are loaded from asset files named in the static
 * string table, and a missing asset is caught so its view just stays empty. showWebPage later
 * swaps the body for a WebView and hides the title bar and the left button, and destroy() releases
 * that WebView.
 */
package cn.jpush.android.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jpush.android.util.Logger;
import cn.jpush.android.web.bridge.JsBridge;
import cn.jpush.android.web.bridge.JsBridgeTarget;
import cn.jpush.android.web.bridge.JsChromeClient;

import java.io.IOException;
import java.util.Random;

public final class PushPopupView extends LinearLayout {
	/**
	 * Labels, asset file names, the WebView text encoding and bridge names, filled once by the
	 * static block.
	 */
	private static final String[] strings;
	
	private LinearLayout contentLayout;
	private LinearLayout titleBar;
	ImageView iconView;
	private TextView titleView;
	private ScrollView scrollView;
	private LinearLayout bodyLayout;
	private TextView headerView;
	private TextView nameView;
	private TextView timeView;
	private TextView sizeView;
	private LinearLayout ratingLayout;
	private TextView footerTitle;
	private TextView descView;
	private LinearLayout imageLayout;
	ImageView bannerView;
	private LinearLayout buttonLayout;
	private Button leftButton;
	private Button rightButton;
	private Context context;
	/**
	 * The message passed to the constructor; showWebPage hands it to each new JsBridge.
	 */
	private PushMessage callback;
	/**
	 * Pixel width of the screen; it sets each button's width.
	 */
	private int screenWidth;
	private float density;
	private Bitmap emptyBitmap = null;
	private Bitmap filledBitmap = null;
	/**
	 * Row of patterns used by addStarRow; the constructor picks it at random before building the
	 * rating block.
	 */
	private int styleIndex = 0;
	Bitmap iconBitmap;
	Bitmap bannerBitmap;
	private WebView webView;
	/**
	 * Each row gives the last two stars of the rating row, 0 meaning the empty image and 1 the
	 * filled one.
	 */
	int[][] patterns = { { 0, 0 }, { 1, 1 }, { 0, 1 } };
	
	/**
	 * Static, so all instances share it; each showWebPage call replaces it, and the static block
	 * sets it to null.
	 */
	public static JsBridge jsBridge;

    Handler handler = new PopupHandler(this);

	/**
	 * Display metrics and the star bitmaps are loaded first, because button width, banner size and
	 * addStarRow, which runs midway through construction, all depend on them. The order of the
	 * addView calls fixes the on-screen order from top to bottom.
	 */
	public PushPopupView(Context context, PushMessage message) {
		super(context, null);
		
		Logger.trace();
		
		this.context = context;
		callback = message;
		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
		density = this.context.getResources().getDisplayMetrics().density;
		
		// If the first asset is missing, the second is not tried, so both star images stay null.
		try {
			emptyBitmap = BitmapFactory.decodeStream(this.context.getAssets().open(strings[1]));
			filledBitmap = BitmapFactory.decodeStream(this.context.getAssets().open(strings[6]));
		} catch (IOException e) {}
		
		// Picks 0, 1 or 2, one index per row of patterns.
		styleIndex = new Random().nextInt(patterns.length);
		
		// In these LayoutParams, -1 means MATCH_PARENT and -2 means WRAP_CONTENT.
		LayoutParams contentParams = new LayoutParams(-1, -1);
		setLayoutParams(contentParams);
		setOrientation(LinearLayout.VERTICAL);
		setPadding(5, 5, 5, 5);
		
		contentLayout = new LinearLayout(this.context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		contentLayout.setGravity(Gravity.CENTER);
		contentLayout.setPadding(1, 1, 1, 1);
		// The grey background shows through the 1-pixel padding and the 1-pixel top margins below,
		// drawing thin borders between sections.
		contentLayout.setBackgroundColor(Color.rgb(0x75, 0x75, 0x75));
		addView(contentLayout, contentParams);
		
		// The title bar's 75-pixel height and the 72-pixel icon are raw pixels, not scaled by
		// density as the banner is.
		LayoutParams titleBarParams = new LayoutParams(-1, 75);
		
		titleBar = new LinearLayout(this.context);
		titleBar.setBackgroundColor(Color.rgb(0, 0xa0, 0xc8));
		titleBar.setPadding(5, 5, 5, 5);
		titleBar.setOrientation(LinearLayout.HORIZONTAL);
		titleBar.setGravity(Gravity.CENTER);
		contentLayout.addView(titleBar, titleBarParams);
		
		iconView = new ImageView(this.context);
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		LayoutParams iconParams = new LayoutParams(72, 72);

		try {
			Bitmap bitmap = BitmapFactory.decodeStream(this.context.getAssets().open(strings[7]));
			
			if (bitmap != null)
				iconView.setImageBitmap(bitmap);
		} catch (IOException e) {}

		titleBar.addView(iconView, iconParams);
		
		LayoutParams titleParams = new LayoutParams(-1, -2);
		
		titleView = new TextView(this.context);
		titleView.setMaxEms(10);
		titleView.setMaxLines(1);
		titleView.setSingleLine(true);
		titleView.setTextColor(Color.BLACK);
		titleView.setPadding(15, 0, 0, 0);
		titleView.setTextSize(20);
		titleBar.addView(titleView, titleParams);
		
		LayoutParams scrollParams = new LayoutParams(-1, -2);
		// Weight 1 gives the scroll area whatever height is left between the title bar and the
		// button bar.
		scrollParams.weight = 1.0f;
		
		scrollView = new ScrollView(this.context);
		contentLayout.addView(scrollView, scrollParams);
		
		LayoutParams bodyParams = new LayoutParams(-1, -2);
		
		bodyLayout = new LinearLayout(this.context);
		bodyLayout.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(bodyLayout, bodyParams);
		
		// Also reused for footerTitle, so both section headings get the same 1-pixel top margin.
		LayoutParams headerParams = new LayoutParams(-1, -2);
		headerParams.setMargins(0, 1, 0, 0);
		
		headerView = new TextView(this.context);
		headerView.setPadding(20, 5, 0, 5);
		headerView.setBackgroundColor(Color.rgb(0xe5, 0xe5, 0xe5));
		headerView.setText(strings[0]);
		headerView.setTextColor(Color.BLACK);
		headerView.setTextSize(15);
		bodyLayout.addView(headerView, headerParams);
		
		LayoutParams rateParams = new LayoutParams(-1, -2);
		rateParams.setMargins(0, 1, 0, 0);
		
		LinearLayout rateLayout = new LinearLayout(this.context);
		rateLayout.setBackgroundColor(Color.rgb(0xf7, 0xf8, 0xf9));
		rateLayout.setGravity(Gravity.CENTER);
		bodyLayout.addView(rateLayout, rateParams);
		
		LayoutParams rowParams = new LayoutParams(-2, -2);
		LayoutParams rowWeightParams = new LayoutParams(-2, -2);
		rowWeightParams.weight = 1.0f;
		
		LinearLayout rowLayout = new LinearLayout(this.context);
		rowLayout.setOrientation(LinearLayout.VERTICAL);
		rateLayout.addView(rowLayout, rowWeightParams);
		
		nameView = new TextView(this.context);
		nameView.setPadding(20, 10, 5, 5);
		nameView.setTextColor(Color.BLACK);
		nameView.setTextSize(12);
		rowLayout.addView(nameView, rowParams);
		
		timeView = new TextView(this.context);
		timeView.setPadding(20, 5, 5, 5);
		timeView.setTextColor(Color.BLACK);
		timeView.setTextSize(12);
		rowLayout.addView(timeView, rowParams);
		
		sizeView = new TextView(this.context);
		sizeView.setPadding(20, 5, 5, 10);
		sizeView.setTextColor(Color.BLACK);
		sizeView.setTextSize(12);
		rowLayout.addView(sizeView, rowParams);
		
		LayoutParams ratingParams = new LayoutParams(-2, -2);
		rowWeightParams.weight = 1.0f;
		
		ratingLayout = new LinearLayout(this.context);
		ratingLayout.setOrientation(LinearLayout.VERTICAL);
		ratingLayout.setGravity(Gravity.CENTER);
		// The 100-pixel right padding keeps the stars and the count away from the right edge.
		ratingLayout.setPadding(0, 0, 100, 0);
		rateLayout.addView(ratingLayout, ratingParams);
		
		addStarRow(ratingLayout);
		
		footerTitle = new TextView(this.context);
		footerTitle.setBackgroundColor(Color.rgb(0xe5, 0xe5, 0xe5));
		headerView.setTextSize(15);
		footerTitle.setPadding(20, 5, 5, 5);
		footerTitle.setTextColor(Color.BLACK);
		footerTitle.setText(strings[3]);
		bodyLayout.addView(footerTitle, headerParams);
		
		LayoutParams descParams = new LayoutParams(-1, -2);
		descParams.setMargins(0, 1, 0, 0);
		
		descView = new TextView(this.context);
		descView.setBackgroundColor(Color.rgb(0xf7, 0xf8, 0xf9));
		descView.setTextSize(12);
		descView.setPadding(20, 20, 20, 20);
		descView.setTextColor(Color.BLACK);
		bodyLayout.addView(descView, descParams);
		
		LayoutParams imageLayoutParams = new LayoutParams(-1, -2);
		
		imageLayout = new LinearLayout(this.context);
		imageLayout.setOrientation(LinearLayout.VERTICAL);
		imageLayout.setGravity(Gravity.CENTER);
		imageLayout.setPadding(0, 20, 0, 0);
		bodyLayout.addView(imageLayout, imageLayoutParams);
		
		// Banner size is in density-independent units: at density 2.0 it is 440 by 600 pixels.
		LayoutParams bannerParams = new LayoutParams((int) (220 * density), (int) (300 * density));
		
		bannerView = new ImageView(this.context);
		bannerView.setScaleType(ImageView.ScaleType.FIT_XY);
		
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(this.context.getAssets().open(strings[5]));
			
			if (bitmap != null)
				bannerView.setImageBitmap(bitmap);
		} catch (IOException e) {}
		
		imageLayout.addView(bannerView, bannerParams);
		
		LayoutParams buttonBarParams = new LayoutParams(-1, -2);
		
		buttonLayout = new LinearLayout(this.context);
		buttonLayout.setBackgroundColor(Color.rgb(0, 0xa0, 0xc8));
		buttonLayout.setPadding(5, 5, 5, 5);
		buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
		buttonLayout.setGravity(Gravity.CENTER);
		contentLayout.addView(buttonLayout, buttonBarParams);
		
		// For example, a 1080-pixel-wide screen gives each button 540 pixels.
		int screenHalf = screenWidth / 2;
		
		LayoutParams buttonParams = new LayoutParams(screenHalf, -2);
		
		leftButton = new Button(this.context);
		leftButton.setText(strings[2]);
		buttonLayout.addView(leftButton, buttonParams);
		
		rightButton = new Button(this.context);
		rightButton.setText(strings[4]);
		buttonLayout.addView(rightButton, buttonParams);
	}
	
	/**
	 * Three empty stars come first, and only when emptyBitmap loaded; two more follow from the
	 * chosen pattern. Every row has length 2, so the else branch, which draws two filled stars,
	 * runs only if a row of another length is added. A count label then goes into linearLayout
	 * below the stars: 200 plus nextInt(2000) spans 200 to 2199, so a draw of 57 shows 257
	 * followed by strings[12].
	 */
	private void addStarRow(LinearLayout linearLayout) {
		LayoutParams layoutParams = new LayoutParams(-2, -2);
		
		LinearLayout starLayout = new LinearLayout(context);
		starLayout.setOrientation(LinearLayout.HORIZONTAL);
		starLayout.setGravity(Gravity.CENTER);
		linearLayout.addView(starLayout, layoutParams);
		
		if (emptyBitmap != null)
			for (int i = 0; i < 3; i++)  {
				ImageView imageView = new ImageView(context);
				imageView.setImageBitmap(emptyBitmap);
				starLayout.addView(imageView, layoutParams);
			}
		
		int[] pattern = patterns[styleIndex];
		
		if (pattern.length == 2) {
			ImageView imageView = new ImageView(context);
			imageView.setImageBitmap(pattern[0] == 0 ? emptyBitmap : filledBitmap);
			starLayout.addView(imageView, layoutParams);
			
			imageView = new ImageView(context);
			imageView.setImageBitmap(pattern[1] == 0 ? emptyBitmap : filledBitmap);
			starLayout.addView(imageView, layoutParams);
		} else {
			for (int i = 0; i < 2; i++)  {
				ImageView imageView = new ImageView(context);
				imageView.setImageBitmap(filledBitmap);
				starLayout.addView(imageView, layoutParams);
			}
		}
        
        Random random = new Random();
        TextView textView = new TextView(context);
        textView.setPadding(10, 5, 5, 5);
        textView.setTextSize(15);
        textView.setText(String.valueOf(200 + random.nextInt(2000)) + strings[12]);
        linearLayout.addView(textView, layoutParams);
	}
	
	public final void destroy() {
		// Nothing is released unless showWebPage has created a WebView.
		if (webView != null) {
			webView.destroy();
		}
	}
	
	/**
	 * The right button is the only one that stays visible after showWebPage, so this is the way to
	 * react to it there.
	 */
	public final void setRightClickListener(View.OnClickListener onClickListener) {
		if (rightButton != null)
			rightButton.setOnClickListener(onClickListener);
	}
	
	@SuppressLint("NewApi")
	public final void showWebPage(String url, boolean flag, boolean flag1) {
		new StringBuilder(strings[8]).append(url).toString();
		Logger.trace();
		
		if (bodyLayout != null) {
			titleBar.setVisibility(View.GONE);
			bodyLayout.removeAllViews();
			
			LayoutParams layoutParams = new LayoutParams(-1, -2);
			layoutParams.weight = 1.0f;
			
			webView = new WebView(context);
			
			webView.clearCache(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDefaultTextEncodingName(strings[9]);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			
			jsBridge = new JsBridge(context, callback);
			
			// removeJavascriptInterface needs API level 11, which is what the NewApi suppression
			// covers.
			webView.removeJavascriptInterface(strings[11]);
			// The chrome client gets strings[10] and the JsBridgeTarget class.
			webView.setWebChromeClient(new JsChromeClient(strings[10], JsBridgeTarget.class));
			
			webView.loadUrl(url);
			webView.requestFocus();
			
			bodyLayout.addView(webView, layoutParams);
			// Afterwards only the right button remains in the button bar.
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
	
	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	// Decodes the XOR-obfuscated string table.
	static {
		// Same decoding scheme as the other string table but with different keys: stage -1 fills
		// slot 0 and stages 0 to 10 fill slots 1 to 11. Stage 11 stores the last value, publishes
		// the array as strings and sets jsBridge to null.
		String[] decoded = new String[13];
		int index = 0;
		String encoded = "";
		int stage = -1;
		
		decodeLoop: while (true) {
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int phase;
			
			if (length <= 1) {
				phase = 0;
			} else {
				phase = 1;
			}
			
			while (true) {
				if (phase == 0) {
					int keyPos = pos;
					char[] buffer = chars;
					
					while (true) {
						char ch = buffer[pos];
						int key;
						
						// The key depends on the char's position modulo 5, so positions 0 and 5
						// both use 106.
						switch (keyPos % 5) {
							case 0:
								key = 106;
								break;
							case 1:
								key = 40;
								break;
							case 2:
								key = 93;
								break;
							case 3:
								key = 76;
								break;
							default:
								key = 54;
								break;
						}
						
						buffer[pos] = (char) (key ^ ch);
						pos = keyPos + 1;
						
						if (length != 0) {
							break;
						}
						
						buffer = chars;
						keyPos = pos;
						pos = length;
					}
					
					phase = 1;
					continue;
				}
				
				if (length <= pos) {
					String value = new String(chars).intern();
					
					switch (stage) {
						case 0:
							decoded[index] = value;
							index = 2;
							encoded = "";
							stage = 1;
							continue decodeLoop;
						case 1:
							decoded[index] = value;
							index = 3;
							encoded = "";
							stage = 2;
							continue decodeLoop;
						case 2:
							decoded[index] = value;
							index = 4;
							encoded = "";
							stage = 3;
							continue decodeLoop;
						case 3:
							decoded[index] = value;
							index = 5;
							encoded = "";
							stage = 4;
							continue decodeLoop;
						case 4:
							decoded[index] = value;
							index = 6;
							encoded = "";
							stage = 5;
							continue decodeLoop;
						case 5:
							decoded[index] = value;
							index = 7;
							encoded = "";
							stage = 6;
							continue decodeLoop;
						case 6:
							decoded[index] = value;
							index = 8;
							encoded = "";
							stage = 7;
							continue decodeLoop;
						case 7:
							decoded[index] = value;
							index = 9;
							encoded = "";
							stage = 8;
							continue decodeLoop;
						case 8:
							decoded[index] = value;
							index = 10;
							encoded = "";
							stage = 9;
							continue decodeLoop;
						case 9:
							decoded[index] = value;
							index = 11;
							encoded = "";
							stage = 10;
							continue decodeLoop;
						case 10:
							decoded[index] = value;
							index = 12;
							encoded = "";
							stage = 11;
							continue decodeLoop;
						case 11:
							decoded[index] = value;
							strings = decoded;
							jsBridge = null;
							break decodeLoop;
						default:
							decoded[index] = value;
							index = 1;
							encoded = "";
							stage = 0;
							continue decodeLoop;
					}
				}
				
				phase = 0;
			}
		}
	}
}
