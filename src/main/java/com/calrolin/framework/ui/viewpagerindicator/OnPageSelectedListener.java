/*
 * Callback interface whose single method receives a selected page's index.
 */
package com.calrolin.framework.ui.viewpagerindicator;

public interface OnPageSelectedListener {
	void onPageSelected(int index);
}
