/*
 * Callback an image grid uses to report each toggle of an image.
 */
package com.aldarix.activity.album;

import android.widget.ToggleButton;

public abstract interface ImageToggleListener {
	public abstract void onItemToggled(String path, ToggleButton button, boolean checked);
}
