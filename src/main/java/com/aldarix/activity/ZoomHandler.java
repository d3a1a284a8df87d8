package com.aldarix.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

/**
 * Runs the zoom listener's initial layout step on its looper.
 */
class ZoomHandler extends Handler
{

    final ImageZoomTouchListener zoomTouchListener;

    ZoomHandler(ImageZoomTouchListener imagezoomtouchlistener)
    {
        zoomTouchListener = imagezoomtouchlistener;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        case 1:
        {
            ViewGroup.LayoutParams layoutParams = zoomTouchListener.imageView.getLayoutParams();
            // Centering runs before the new layout params are applied, so it
            // uses the display metrics rather than the final view size.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            zoomTouchListener.centerImage();
            zoomTouchListener.imageView.setLayoutParams(layoutParams);
            return;
        }
        }
    }
}
