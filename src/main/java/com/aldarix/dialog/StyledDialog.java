/*
 * A Dialog that must be built with an explicit theme resource.
 */
package com.aldarix.dialog;

import android.app.Dialog;
import android.content.Context;

public class StyledDialog extends Dialog {

	public StyledDialog(Context context, int theme) {
		super(context, theme);
	}
}
