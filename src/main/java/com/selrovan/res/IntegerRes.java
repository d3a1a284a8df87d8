/*
 * Five int constants for integer entries, covering 0x7f0c0000 through 0x7f0c0004.
 */
package com.selrovan.res;

public final class IntegerRes {
	public static final int default_title_indicator_footer_indicator_style = 0x7f0c0001;
	public static final int default_title_indicator_line_position = 0x7f0c0002;
	public static final int default_underline_indicator_fade_delay = 0x7f0c0003;
	public static final int default_underline_indicator_fade_length = 0x7f0c0004;

	/**
	 * Declared last, yet it holds the lowest value of the five.
	 */
	public static final int default_circle_indicator_orientation = 0x7f0c0000;
}
