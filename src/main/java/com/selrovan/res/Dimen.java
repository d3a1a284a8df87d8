/*
 * Holds int identifiers for dimension entries, filled densely by 39 constants from 0x7f070005 to
 * 0x7f07002b. No value from 0x7f070000 to 0x7f070004 appears here.
 */
package com.selrovan.res;

public final class Dimen {
	public static final int weibo_auth_dialog_left_margin = 0x7f070011;
	public static final int weibo_auth_dialog_top_margin = 0x7f070012;
	public static final int weibo_auth_dialog_right_margin = 0x7f070013;
	public static final int weibo_auth_dialog_bottom_margin = 0x7f070014;
	public static final int activity_horizontal_margin = 0x7f070015;
	public static final int activity_vertical_margin = 0x7f070016;
	public static final int divide_base = 0x7f070017;
	public static final int divide_big = 0x7f070018;
	public static final int divide_hight = 0x7f070019;
	public static final int divide_larger = 0x7f07001a;
	public static final int text_size_base = 0x7f07001b;
	public static final int text_size_big = 0x7f07001c;
	public static final int text_size_hight = 0x7f07001d;
	public static final int text_size_larger = 0x7f07001e;

	/**
	 * The number in each text_size_ name is not its value: text_size_10 holds 0x7f070007. The
	 * twelve sized entries run from text_size_6 at 0x7f070005 to text_size_28 at 0x7f070010, with
	 * each step of 2 in the name adding one to the id.
	 */
	public static final int text_size_10 = 0x7f070007;
	public static final int text_size_12 = 0x7f070008;
	public static final int text_size_14 = 0x7f070009;
	public static final int text_size_16 = 0x7f07000a;
	public static final int text_size_18 = 0x7f07000b;
	public static final int text_size_20 = 0x7f07000c;
	public static final int text_size_22 = 0x7f07000d;
	public static final int text_size_24 = 0x7f07000e;
	public static final int text_size_26 = 0x7f07000f;
	public static final int text_size_28 = 0x7f070010;
	public static final int text_size_6 = 0x7f070005;
	public static final int text_size_8 = 0x7f070006;
	/**
	 * From here to the end, the values cover 0x7f07001f to 0x7f07002b, but not in listed order.
	 * line_width (0x7f070021) comes after gap_width (0x7f070022), and footer_line_height
	 * (0x7f070025) comes after the 0x7f070026 and 0x7f070027 entries.
	 */
	public static final int default_circle_indicator_radius = 0x7f07001f;
	public static final int default_circle_indicator_stroke_width = 0x7f070020;
	public static final int default_line_indicator_gap_width = 0x7f070022;
	public static final int default_line_indicator_line_width = 0x7f070021;
	public static final int default_line_indicator_stroke_width = 0x7f070023;
	public static final int default_title_indicator_clip_padding = 0x7f070024;
	public static final int default_title_indicator_footer_indicator_height = 0x7f070026;
	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f070027;
	public static final int default_title_indicator_footer_line_height = 0x7f070025;
	public static final int default_title_indicator_footer_padding = 0x7f070028;
	public static final int default_title_indicator_text_size = 0x7f070029;
	public static final int default_title_indicator_title_padding = 0x7f07002a;
	public static final int default_title_indicator_top_padding = 0x7f07002b;
}
