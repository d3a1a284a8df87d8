/*
 * Holds int identifiers for attribute entries as compile-time constants, one per name, with no
 * methods or state. The 39 values run from 0x7f010013 to 0x7f010039 with no gap and no repeat, so
 * each value maps back to exactly one name.
 */
package com.selrovan.res;

public final class Attr {
	/**
	 * Each field is a static final int with a constant initializer, so Java copies its value into
	 * every class that reads it when that class is compiled. A changed number here reaches those
	 * callers only after they are recompiled.
	 */
	public static final int max = 0x7f010018;
	public static final int roundColor = 0x7f010013;
	public static final int roundProgressColor = 0x7f010014;
	public static final int roundWidth = 0x7f010015;
	public static final int style = 0x7f01001a;
	public static final int textColor = 0x7f010016;
	public static final int textIsDisplayable = 0x7f010019;
	public static final int textSize = 0x7f010017;

	/**
	 * From here down, values rise by one per declaration, from 0x7f01001b to 0x7f010039. The eight
	 * above are out of order: max is 0x7f010018, but style is 0x7f01001a.
	 */
	public static final int vpiCirclePageIndicatorStyle = 0x7f01001b;
	public static final int vpiIconPageIndicatorStyle = 0x7f01001c;
	public static final int vpiLinePageIndicatorStyle = 0x7f01001d;
	public static final int vpiTitlePageIndicatorStyle = 0x7f01001e;
	public static final int vpiTabPageIndicatorStyle = 0x7f01001f;
	public static final int vpiUnderlinePageIndicatorStyle = 0x7f010020;
	public static final int centered = 0x7f010021;
	public static final int selectedColor = 0x7f010022;
	public static final int strokeWidth = 0x7f010023;
	public static final int unselectedColor = 0x7f010024;
	public static final int fillColor = 0x7f010025;
	public static final int pageColor = 0x7f010026;
	public static final int radius = 0x7f010027;
	public static final int snap = 0x7f010028;
	public static final int strokeColor = 0x7f010029;
	public static final int lineWidth = 0x7f01002a;
	public static final int gapWidth = 0x7f01002b;
	public static final int clipPadding = 0x7f01002c;
	public static final int footerColor = 0x7f01002d;
	public static final int footerLineHeight = 0x7f01002e;
	public static final int footerIndicatorStyle = 0x7f01002f;
	public static final int footerIndicatorHeight = 0x7f010030;
	public static final int footerIndicatorUnderlinePadding = 0x7f010031;
	public static final int footerPadding = 0x7f010032;
	public static final int linePosition = 0x7f010033;
	public static final int selectedBold = 0x7f010034;
	public static final int titlePadding = 0x7f010035;
	public static final int topPadding = 0x7f010036;
	public static final int fades = 0x7f010037;
	public static final int fadeDelay = 0x7f010038;
	public static final int fadeLength = 0x7f010039;
}
