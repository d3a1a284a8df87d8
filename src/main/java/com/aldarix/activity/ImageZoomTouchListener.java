/*
 * Lets the user drag and pinch-zoom a bitmap in an ImageView through a transformation matrix. A
 * touch-down saves the displayed matrix and the touch point. Each move then rebuilds the matrix
 * from that saved copy plus the total drag offset, or, while pinching, plus a scale about the
 * finger midpoint, so every event applies the whole change since the gesture began. The
 * constructor posts message 1 to ZoomHandler, which centers the image once using
 * ImageZoomActivity's display metrics.
 */
package com.aldarix.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageZoomTouchListener
    implements View.OnTouchListener
{

    private float oldDist;
    private PointF midPoint;
    final ImageZoomActivity zoomActivity;
    /**
     * 0 means idle, 1 means dragging with one finger, and 2 means pinching with two.
     */
    private int mode;
    private PointF startPoint;
    private Matrix matrix;
    /**
     * Matrix captured when a gesture begins; every move in that gesture starts again from it.
     */
    private Matrix savedMatrix;
    Handler handler;
    ImageView imageView;
    private Bitmap bitmap;

    public ImageZoomTouchListener(ImageZoomActivity imagezoomactivity, ImageView imageview, Bitmap bitmap)
    {
        zoomActivity = imagezoomactivity;
        mode = 0;
        startPoint = new PointF();
        matrix = new Matrix();
        savedMatrix = new Matrix();
        handler = new ZoomHandler(this);
        imageView = imageview;
        this.bitmap = bitmap;
        // Centering is posted rather than run here, so it happens after the constructor returns,
        // when the handler's looper processes the message.
        handler.sendEmptyMessage(1);
    }

    // 两指之间的距离
    private float getSpacing(MotionEvent motionevent)
    {
        // Reads pointers 0 and 1, so it may be called only with events carrying two pointers. For
        // points (0,0) and (30,40), the spacing is 50.
        float f = motionevent.getX(1) - motionevent.getX(0);
        float f1 = motionevent.getY(1) - motionevent.getY(0);
        return (float) Math.sqrt(f * f + f1 * f1);
    }

    final void centerImage()
    {
        centerImage(true, true);
    }

    // 两指的中点
    private PointF getMidPoint(MotionEvent motionevent)
    {
        float f = (motionevent.getX(1) + motionevent.getX(0)) / 2.0F;
        float f1 = (motionevent.getY(1) + motionevent.getY(0)) / 2.0F;
        return new PointF(f, f1);
    }

    /**
     * flag selects horizontal and flag1 vertical correction. The bitmap's bounds are mapped
     * through a copy of the current matrix. On each chosen axis, an image smaller than the display
     * is centered; a larger one has a gap at the leading or trailing edge closed. Both offsets are
     * then added to matrix.
     */
    protected void centerImage(boolean flag, boolean flag1)
    {
        float f = 0.0F;
        Matrix matrix1 = new Matrix();
        matrix1.set(matrix);
        RectF rectf1 = new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight());
        matrix1.mapRect(rectf1);
        float f1 = rectf1.height();
        float f3 = rectf1.width();
        float f2 = 0.0F;
        if (flag1)
        {
            int i = zoomActivity.displayMetrics.heightPixels;
            if (f1 < (float)i)
            {
                // For example, a 400 px tall image with top 0 on an 800 px display moves down (800
                // - 400) / 2 - 0 = 200.
                f2 = ((float)i - f1) / 2.0F - rectf1.top;
            } else
            if (rectf1.top > 0.0F)
            {
                f2 = -rectf1.top;
            } else
            if (rectf1.bottom < (float)i)
            {
                f2 = (float)imageView.getHeight() - rectf1.bottom;
            }
        }
        if (flag)
        {
            int j = zoomActivity.displayMetrics.widthPixels;
            if (f3 < (float)j)
            {
                f = ((float)j - f3) / 2.0F - rectf1.left;
            } else
            if (rectf1.left > 0.0F)
            {
                // A wider-than-display image that starts right of the left edge is shifted left
                // until it meets that edge.
                f = -rectf1.left;
            } else
            if (rectf1.right < (float)j)
            {
                f = (float)j - rectf1.right;
            }
        }
        matrix.postTranslate(f, f2);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Masking with ACTION_MASK removes the pointer index, so a second finger's down and up events
        // arrive as ACTION_POINTER_DOWN and ACTION_POINTER_UP.
        switch (motionevent.getAction() & MotionEvent.ACTION_MASK)
        {
        default:
            break;

        case MotionEvent.ACTION_DOWN:
            mode = 1;
            // ACTION_MOVE measures the drag from both this matrix and the start point.
            savedMatrix.set(imageView.getImageMatrix());
            startPoint.set(motionevent.getX(), motionevent.getY());
            break;

        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_UP:
            // Lifting any finger ends the gesture, so a finger left on the screen moves nothing
            // until a new ACTION_DOWN.
            mode = 0;
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
            oldDist = getSpacing(motionevent);
            // Finger spacings of 10 px or less start no pinch, so the scale ratio does not come
            // from a near-zero distance.
            if (oldDist > 10F)
            {
                mode = 2;
                // The midpoint and matrix are fixed when the pinch starts, so the scale pivots
                // around where the two fingers first touched.
                midPoint = getMidPoint(motionevent);
                savedMatrix.set(imageView.getImageMatrix());
            }
            break;

        case MotionEvent.ACTION_MOVE:
            if (mode == 1)
            {
                float dx = motionevent.getX() - startPoint.x;
                float dy = motionevent.getY() - startPoint.y;
                matrix.set(savedMatrix);
                matrix.postTranslate(dx, dy);
            } else
            if (mode == 2)
            {
                float newDist = getSpacing(motionevent);
                if (newDist > 10F)
                {
                    // The scale is relative to the starting spacing: fingers spreading from 100 px
                    // to 150 px give 1.5, applied to the saved matrix.
                    float scale = newDist / oldDist;
                    matrix.set(savedMatrix);
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
            }
            break;
        }
        // The matrix is applied after every event, even one that changed nothing. Returning true
        // keeps the view receiving the rest of the gesture.
        imageView.setImageMatrix(matrix);
        return true;
    }
}
