/*
 * Indicator drawing styles, each paired with a fixed int code.
 */
package com.calrolin.framework.ui.viewpagerindicator;

public enum IndicatorStyle {
	None(0), Triangle(1), Underline(2);

	public final int value;

	private IndicatorStyle(int value) {
		this.value = value;
	}
}
