/*
 * Lists the color resource ids the app can reference, one constant per named color, each a key
 * into the packaged resources. A field holds no ARGB value, so code must resolve it first, for
 * example through Resources.getColor or ContextCompat.getColor, before drawing with it. Ids run
 * from 2131296256 for refresh_list_header_color to 2131296340, and file order does not follow id
 * order: a_color, declared first, is 2131296299.
 */
package com.aldarix.activity;

public final class R$color {
    /**
     * The single-letter-prefixed ids a_color through h_color are consecutive, 2131296299 to
     * 2131296306, although other names are declared between them in the file.
     */
    public static final int a_color = 2131296299;
    public static final int app_black_bg_color = 2131296265;
    public static final int app_blue_text_color = 2131296267;
    public static final int app_gray_bg_color = 2131296266;
    public static final int app_main_color = 2131296264;
    public static final int b_color = 2131296300;
    public static final int bagcolor = 2131296257;
    public static final int bg_color = 2131296307;
    public static final int black = 2131296274;
    public static final int blue = 2131296275;
    public static final int c_color = 2131296301;
    /**
     * color_gray, color_white, color_black and color_null take 2131296258 to 2131296261 in that
     * order, which differs from the order they are declared in here.
     */
    public static final int color_black = 2131296260;
    public static final int color_gray = 2131296258;
    public static final int color_null = 2131296261;
    public static final int color_white = 2131296259;
    public static final int d_color = 2131296302;
    public static final int dark = 2131296276;
    public static final int dark_blue = 2131296272;
    /**
     * The nine default indicator colors form one unbroken block, 2131296289 to 2131296297, one id
     * per line in declaration order.
     */
    public static final int default_circle_indicator_fill_color = 2131296289;
    public static final int default_circle_indicator_page_color = 2131296290;
    public static final int default_circle_indicator_stroke_color = 2131296291;
    public static final int default_line_indicator_selected_color = 2131296292;
    public static final int default_line_indicator_unselected_color = 2131296293;
    public static final int default_title_indicator_footer_color = 2131296294;
    public static final int default_title_indicator_selected_color = 2131296295;
    public static final int default_title_indicator_text_color = 2131296296;
    public static final int default_underline_indicator_selected_color = 2131296297;
    public static final int e_color = 2131296303;
    public static final int f_color = 2131296304;
    public static final int g_color = 2131296305;
    public static final int golden = 2131296315;
    /**
     * The gray suffixes do not follow id order: gray7 is 2131296312, while gray5 and gray6 are
     * 2131296313 and 2131296314.
     */
    public static final int gray = 2131296308;
    public static final int gray2 = 2131296309;
    public static final int gray3 = 2131296310;
    public static final int gray4 = 2131296311;
    public static final int gray5 = 2131296313;
    public static final int gray6 = 2131296314;
    public static final int gray7 = 2131296312;
    public static final int h_color = 2131296306;
    public static final int index_introduce_bg = 2131296279;
    public static final int line_color = 2131296322;
    public static final int login_bg_color = 2131296262;
    public static final int login_text_color = 2131296263;
    public static final int myselect = 2131296277;
    public static final int orange = 2131296280;
    public static final int orange_main = 2131296321;
    public static final int possible_result_points = 2131296325;
    public static final int red = 2131296273;
    public static final int red2 = 2131296319;
    public static final int refresh_list_header_color = 2131296256;
    public static final int reg_zhuche = 2131296298;
    public static final int result_view = 2131296323;
    public static final int sao = 2131296316;
    public static final int silver = 2131296271;
    public static final int start = 2131296317;
    public static final int transparent = 2131296278;
    /**
     * The umeng_socialize colors occupy 2131296326 to 2131296338 in a mixed order;
     * umeng_socialize_comments_bg at 2131296326 is the smallest, although it is declared second.
     */
    public static final int umeng_socialize_color_group = 2131296327;
    public static final int umeng_socialize_comments_bg = 2131296326;
    public static final int umeng_socialize_divider = 2131296330;
    public static final int umeng_socialize_edit_bg = 2131296337;
    public static final int umeng_socialize_grid_divider_line = 2131296338;
    public static final int umeng_socialize_list_item_bgcolor = 2131296329;
    public static final int umeng_socialize_list_item_textcolor = 2131296328;
    public static final int umeng_socialize_text_friends_list = 2131296333;
    public static final int umeng_socialize_text_share_content = 2131296334;
    public static final int umeng_socialize_text_time = 2131296331;
    public static final int umeng_socialize_text_title = 2131296332;
    public static final int umeng_socialize_text_ucenter = 2131296336;
    public static final int umeng_socialize_ucenter_bg = 2131296335;
    public static final int user_center_text_yellow = 2131296268;
    public static final int user_center_text_white = 2131296269;
    public static final int white = 2131296270;
    public static final int whitesmoke = 2131296320;
    public static final int yellow1 = 2131296318;
    public static final int viewfinder_mask = 2131296324;
    /**
     * Most vpi-prefixed ids come as holo_dark and holo_light pairs of one name; vpi__dark_theme
     * and vpi__light_theme, 2131296339 and 2131296340, are the two highest color ids in the class.
     */
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131296285;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131296286;
    public static final int vpi__bright_foreground_holo_dark = 2131296283;
    public static final int vpi__bright_foreground_holo_light = 2131296284;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131296287;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131296288;
    public static final int vpi__dark_theme = 2131296339;
    public static final int vpi__light_theme = 2131296340;
    public static final int vpi__background_holo_dark = 2131296281;
    public static final int vpi__background_holo_light = 2131296282;
}
