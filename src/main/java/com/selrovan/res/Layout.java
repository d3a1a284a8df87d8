/*
 * Maps layout names to int identifiers in ascending declaration order, spaced sparsely from
 * 0x7f030014 onward.
 */
package com.selrovan.res;

public final class Layout {
	public static final int activity_exception = 0x7f030014;
	public static final int activity_take_picture = 0x7f030048;
	public static final int activity_web = 0x7f030052;
	public static final int dialog_proress = 0x7f030074;
	public static final int dialog_version_check = 0x7f030077;
	public static final int item_popwindow = 0x7f030089;
	/**
	 * The last seven ids are consecutive, 0x7f0300ca through 0x7f0300d0.
	 */
	public static final int view_date_time_picker = 0x7f0300ca;
	public static final int view_dialog = 0x7f0300cb;
	public static final int view_frefresh_list_bottom = 0x7f0300cc;
	public static final int view_popwindow = 0x7f0300cd;
	public static final int view_refresh_list_header = 0x7f0300ce;
	public static final int xlistview_footer = 0x7f0300cf;

	public static final int xlistview_header = 0x7f0300d0;
}
