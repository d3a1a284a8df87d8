/*
 * Maps drawable names to int identifiers that begin with 0x7f02. Unlike the denser classes, the 23
 * values are sparse, from 0x7f02000a to 0x7f020178, and rise strictly in declaration order, so the
 * list also reads as a sorted index.
 */
package com.selrovan.res;

public final class Drawable {
	public static final int banner_default_image = 0x7f02000a;
	public static final int btn_pd_del_sel_pic = 0x7f020018;
	public static final int default_image = 0x7f02002a;
	public static final int ic_delete = 0x7f02006a;
	public static final int ic_launcher = 0x7f02006b;
	public static final int icon_take_picture = 0x7f02006f;
	public static final int icon_take_picture_press = 0x7f020070;
	public static final int popwindow_icon = 0x7f0200a4;
	public static final int profile_no_avarta_icon = 0x7f0200a5;
	public static final int refresh_list_pull_down = 0x7f0200ac;
	public static final int refresh_list_release_up = 0x7f0200ad;
	public static final int style_edt_boder = 0x7f0200e0;
	public static final int style_edt_no_boder = 0x7f0200e1;
	public static final int style_icon_un_click = 0x7f0200e2;
	public static final int style_take_picture = 0x7f0200e3;

	/**
	 * The vpi__tab entries take seven consecutive ids, 0x7f020152 through 0x7f020158, while
	 * xlistview_loading stands apart at 0x7f020178.
	 */
	public static final int vpi__tab_indicator = 0x7f020152;
	public static final int vpi__tab_selected_focused_holo = 0x7f020153;
	public static final int vpi__tab_selected_holo = 0x7f020154;
	public static final int vpi__tab_selected_pressed_holo = 0x7f020155;
	public static final int vpi__tab_unselected_focused_holo = 0x7f020156;
	public static final int vpi__tab_unselected_holo = 0x7f020157;
	public static final int vpi__tab_unselected_pressed_holo = 0x7f020158;
	public static final int xlistview_loading = 0x7f020178;
}
