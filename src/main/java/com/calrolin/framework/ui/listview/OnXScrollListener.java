/*
 * Scroll listener that also hears onListScroll while the header is dragged or an animation steps.
 */
package com.calrolin.framework.ui.listview;

import android.view.View;
import android.widget.AbsListView;

public abstract interface OnXScrollListener extends AbsListView.OnScrollListener {
   public abstract void onListScroll(View view);
}
