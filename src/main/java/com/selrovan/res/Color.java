/*
 * Maps color names to int identifiers that all begin with 0x7f09. The 44 values cover 0x7f090000
 * through 0x7f090029 without gaps, plus 0x7f090053 and 0x7f090054. Names that look alike, such as
 * white and color_white, are separate constants with different values, so one cannot stand in for
 * the other.
 */
package com.selrovan.res;

public final class Color {
	public static final int refresh_list_header_color = 0x7f090000;
	public static final int bagcolor = 0x7f090001;
	public static final int color_gray = 0x7f090002;
	public static final int color_white = 0x7f090003;
	public static final int color_black = 0x7f090004;
	public static final int color_null = 0x7f090005;
	public static final int login_bg_color = 0x7f090006;
	public static final int login_text_color = 0x7f090007;
	/**
	 * Declaration order is not value order: app_main_color, declared further down, fills
	 * 0x7f090008, between login_text_color and this entry.
	 */
	public static final int app_black_bg_color = 0x7f090009;
	public static final int app_gray_bg_color = 0x7f09000a;
	public static final int app_blue_text_color = 0x7f09000b;
	/**
	 * White is 0x7f09000d and yellow is 0x7f09000c, so this pair runs downward; code that compares
	 * or sorts these ids must not assume the listed order.
	 */
	public static final int user_center_text_white = 0x7f09000d;
	public static final int user_center_text_yellow = 0x7f09000c;
	public static final int app_main_color = 0x7f090008;
	public static final int white = 0x7f09000e;
	public static final int silver = 0x7f09000f;
	public static final int dark_blue = 0x7f090010;
	public static final int red = 0x7f090011;
	public static final int black = 0x7f090012;
	public static final int blue = 0x7f090013;
	public static final int dark = 0x7f090014;
	public static final int myselect = 0x7f090015;
	public static final int index_introduce_bg = 0x7f090017;
	public static final int transparent = 0x7f090016;
	public static final int orange = 0x7f090018;
	public static final int vpi__background_holo_dark = 0x7f090019;
	public static final int vpi__background_holo_light = 0x7f09001a;
	public static final int vpi__bright_foreground_holo_dark = 0x7f09001b;
	public static final int vpi__bright_foreground_holo_light = 0x7f09001c;
	public static final int vpi__bright_foreground_disabled_holo_dark = 0x7f09001d;
	public static final int vpi__bright_foreground_disabled_holo_light = 0x7f09001e;
	public static final int vpi__bright_foreground_inverse_holo_dark = 0x7f09001f;
	public static final int vpi__bright_foreground_inverse_holo_light = 0x7f090020;
	public static final int default_circle_indicator_fill_color = 0x7f090021;
	public static final int default_circle_indicator_page_color = 0x7f090022;
	public static final int default_circle_indicator_stroke_color = 0x7f090023;
	public static final int default_line_indicator_selected_color = 0x7f090024;
	public static final int default_line_indicator_unselected_color = 0x7f090025;
	public static final int default_title_indicator_footer_color = 0x7f090026;
	public static final int default_title_indicator_selected_color = 0x7f090027;
	public static final int default_title_indicator_text_color = 0x7f090028;
	public static final int default_underline_indicator_selected_color = 0x7f090029;
	/**
	 * Both theme entries skip past 0x7f09002a through 0x7f090052, which hold no constant of this
	 * class.
	 */
	public static final int vpi__dark_theme = 0x7f090053;
	public static final int vpi__light_theme = 0x7f090054;
}
