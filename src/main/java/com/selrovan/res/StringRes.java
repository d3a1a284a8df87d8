/*
 * Holds 17 int identifiers for string entries that fill 0x7f080006 through 0x7f080016 without
 * gaps, though they are not declared in value order.
 */
package com.selrovan.res;

public final class StringRes {
	public static final int app_name = 0x7f08000d;

	/**
	 * This entry is 0x7f080015, and its partner xlistview_footer_hint_ready, declared last, is
	 * 0x7f080016.
	 */
	public static final int xlistview_footer_hint_normal = 0x7f080015;

	public static final int no_more_content = 0x7f08000f;

	public static final int no_sdcard = 0x7f080010;
	public static final int refresh_list_header_pull_down = 0x7f080006;
	public static final int refresh_list_header_release_refresh = 0x7f080007;
	public static final int refresh_list_header_loading_now = 0x7f080008;
	public static final int refresh_list_header_last_update = 0x7f080009;
	public static final int str_date_picker_hint_date = 0x7f08000a;
	/**
	 * str_date_picker_hint_sure (0x7f08000c) is listed before str_date_picker_hint_time
	 * (0x7f08000b), so the listed order runs against the values.
	 */
	public static final int str_date_picker_hint_sure = 0x7f08000c;
	public static final int str_date_picker_hint_time = 0x7f08000b;

	public static final int network_error = 0x7f08000e;
	public static final int xlistview_header_hint_normal = 0x7f080011;
	public static final int xlistview_header_hint_ready = 0x7f080012;
	public static final int xlistview_header_hint_loading = 0x7f080013;
	public static final int xlistview_header_last_time = 0x7f080014;
	public static final int xlistview_footer_hint_ready = 0x7f080016;
}
