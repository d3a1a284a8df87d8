/*
 * An ImageView that rounds every bitmap passed to setImageBitmap: createRoundBitmap cuts a square
 * whose side is the shorter edge and masks it to a circle before the view shows it.
 */
package com.calrolin.framework.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedWebImageView extends ImageView {
	

	public RoundedWebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
	}

	// Crops the bitmap to a centered square and clips it to a circle.
	private Bitmap createRoundBitmap(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int x = 0;
		int y = 0;
		int px = 0;
		int py = 0;
		float left = 0;
		float top = 0;
		int width, height;
		float r;
		// A tall source keeps its top square, and a wide one its horizontal center. For example,
		// 300×200 gives left 50, source rect (50,0,250,200) and radius 100.
		if (w <= h) {
			r = w / 2;
			width = w;
			height = w;
			x = w;
			y = w;
			px = w;
			py = w;
		} else {
			r = h / 2;
			width = h;
			left = (w - h) / 2;
			height = h;
			x = w - (int) left;
			y = h;
			px = h;
			py = h;
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		final Paint paint = new Paint();
		final Rect rect = new Rect((int) left, (int) top, x, y);
		final Rect pRect = new Rect(0, 0, px, py);
		final RectF rectF = new RectF(pRect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xffffffff);
		// The white circle must be drawn first, because SRC_IN then keeps bitmap pixels only where
		// the circle is opaque and leaves the corners transparent.
		canvas.drawRoundRect(rectF, r, r, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, pRect, paint);
		return output;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(createRoundBitmap(bm));
	}

}
