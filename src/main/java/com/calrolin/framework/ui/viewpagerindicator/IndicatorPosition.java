/*
 * Where the indicator sits, each position paired with a fixed int code.
 */
package com.calrolin.framework.ui.viewpagerindicator;

public enum IndicatorPosition {
	Bottom(0), Top(1);

	public final int value;

	private IndicatorPosition(int value) {
		this.value = value;
	}
}
