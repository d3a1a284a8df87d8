/*
 * Lists int identifiers for named elements, each a distinct value beginning with 0x7f06. Because
 * they are compile-time constants with no repeats, a switch can use them as case labels. The
 * values are spread from 0x7f06000c to 0x7f060316 and follow declaration order only in parts.
 */
package com.selrovan.res;

public final class Id {
	/**
	 * STROKE and FILL are plain ids like the lowercase names around them. This first block climbs
	 * one by one from 0x7f06000c to 0x7f060013.
	 */
	public static final int STROKE = 0x7f06000c;
	public static final int FILL = 0x7f06000d;
	public static final int left = 0x7f06000e;
	public static final int right = 0x7f06000f;
	public static final int popwindow_txt_title = 0x7f060010;
	public static final int none = 0x7f060011;

	public static final int triangle = 0x7f060012;
	public static final int underline = 0x7f060013;
	/**
	 * Order breaks here: top is 0x7f060015, exception jumps to 0x7f060097, bottom then drops back
	 * to 0x7f060014, and web is 0x7f060060.
	 */
	public static final int top = 0x7f060015;
	public static final int exception = 0x7f060097;

	public static final int bottom = 0x7f060014;
	public static final int web = 0x7f060060;
	public static final int take_picture = 0x7f060183;
	public static final int take_picture_btn_back = 0x7f060184;
	public static final int take_picture_btn_sure = 0x7f060185;
	public static final int progress = 0x7f060206;
	/**
	 * The fourteen version_ ids are consecutive, 0x7f060209 through 0x7f060216.
	 */
	public static final int version_lly_check_down = 0x7f060209;
	public static final int version_check_progress = 0x7f06020a;
	public static final int version_check_txt_down_hint = 0x7f06020b;
	public static final int version_lly_check_result = 0x7f06020c;
	public static final int version_check_txt_hint_old_version = 0x7f06020d;
	public static final int version_check_txt_old_version = 0x7f06020e;
	public static final int version_check_txt_hint_new_version = 0x7f06020f;
	public static final int version_check_txt_new_version = 0x7f060210;
	public static final int version_check_txt_hint_desc = 0x7f060211;
	public static final int version_check_txt_desc = 0x7f060212;
	public static final int version_check_btn_update = 0x7f060213;
	public static final int version_check_btn_cancel = 0x7f060214;
	public static final int version_lly_check = 0x7f060215;
	public static final int version_txt_check = 0x7f060216;
	/**
	 * A shared name prefix does not mean nearby values: the popwindow_ ids are 0x7f060010,
	 * 0x7f06024e here, and 0x7f060308.
	 */
	public static final int popwindow_img_icon = 0x7f06024e;
	/**
	 * From here to the end, 21 ids run without gaps from 0x7f060302 to 0x7f060316.
	 */
	public static final int picker_txt_hint_date = 0x7f060302;
	public static final int picker_dt_date = 0x7f060303;
	public static final int picker_txt_hint_time = 0x7f060304;
	public static final int picker_dt_time = 0x7f060305;
	public static final int refresh_list_bottom_txt_hint = 0x7f060306;
	public static final int refresh_list_header_progressbar = 0x7f060307;
	public static final int popwindow_list_content_view = 0x7f060308;
	public static final int refresh_list_header_img_pull_down = 0x7f060309;
	public static final int refresh_list_header_txt_hint = 0x7f06030a;
	public static final int refresh_list_header_txt_hint_update_time = 0x7f06030b;
	public static final int refresh_list_header_txt_last_update = 0x7f06030c;
	public static final int xlistview_footer_content = 0x7f06030d;
	public static final int xlistview_footer_progressbar = 0x7f06030e;
	public static final int xlistview_footer_hint_textview = 0x7f06030f;
	public static final int xlistview_footer_filler = 0x7f060310;
	public static final int xlistview_header_content = 0x7f060311;
	public static final int xlistview_header_text = 0x7f060312;
	public static final int xlistview_header_hint_textview = 0x7f060313;
	public static final int xlistview_header_time = 0x7f060314;
	public static final int xlistview_header_arrow = 0x7f060315;
	public static final int xlistview_header_progressbar = 0x7f060316;
}
