/*
 * Maps each layout name to a fixed int resource identifier, so code can refer to a layout by a
 * named constant instead of a literal number. The class holds only public static final int fields,
 * with no methods and no mutable state, so nothing needs initializing and no call order applies.
 * Every value shares the prefix 0x7f03, and the low 16 bits count up by one from 0x0000 to 0x00d4,
 * which gives 213 distinct identifiers. Because each initializer is a constant expression, Java
 * inlines these values into every class that reads them, so a class compiled against older values
 * keeps those values until it is recompiled.
 */
package com.aldarix.activity;

/**
 * Final and holding only static constants, so it works purely as a namespace; no value repeats, so
 * two fields compare equal only when they are the same field.
 */
public final class R$layout {
    /**
     * In the Android resource ID format, 0x7f030000 splits into package byte 0x7f, type byte 0x03
     * and entry 0x0000, so this is entry 0; the next field, 0x7f030001, is entry 1.
     */
    public static final int activity_activity_area=0x7f030000;
    public static final int activity_addaddress=0x7f030001;
    public static final int activity_address=0x7f030002;
    public static final int activity_alipay=0x7f030003;
    public static final int activity_audit_through=0x7f030004;
    public static final int activity_back_order=0x7f030005;
    public static final int activity_back_ordre_ok=0x7f030006;
    public static final int activity_business_detail=0x7f030007;
    public static final int activity_buylist=0x7f030008;
    public static final int activity_capture=0x7f030009;
    public static final int activity_category=0x7f03000a;
    public static final int activity_checkgoods=0x7f03000b;
    public static final int activity_clientcenter=0x7f03000c;
    public static final int activity_complaint=0x7f03000d;
    public static final int activity_context=0x7f03000e;
    public static final int activity_details=0x7f03000f;
    public static final int activity_details_evaluation=0x7f030010;
    public static final int activity_emaifind=0x7f030011;
    public static final int activity_emailtwo=0x7f030012;
    public static final int activity_excange=0x7f030013;
    public static final int activity_exception=0x7f030014;
    public static final int activity_exchange_details=0x7f030015;
    public static final int activity_food_detail=0x7f030016;
    public static final int activity_food_detial_item=0x7f030017;
    public static final int activity_food_detials_second_page=0x7f030018;
    public static final int activity_food_fetail_first=0x7f030019;
    public static final int activity_food_fetail_first_layout=0x7f03001a;
    public static final int activity_foodbuy=0x7f03001b;
    public static final int activity_foodtab=0x7f03001c;
    public static final int activity_footprint=0x7f03001d;
    public static final int activity_forgotpassword=0x7f03001e;
    /**
     * activity_guide (0x7f03001f) and activity_guide1 (0x7f030020) differ only by a trailing digit
     * but are separate entries, so swapping them loads a different layout rather than raising an
     * error.
     */
    public static final int activity_guide=0x7f03001f;
    public static final int activity_guide1=0x7f030020;
    public static final int activity_home=0x7f030021;
    public static final int activity_home_main=0x7f030022;
    public static final int activity_imageviews=0x7f030023;
    public static final int activity_jubao=0x7f030024;
    public static final int activity_jubaophone=0x7f030025;
    public static final int activity_login=0x7f030026;
    public static final int activity_login_new=0x7f030027;
    public static final int activity_main=0x7f030028;
    public static final int activity_mibaoemail=0x7f030029;
    public static final int activity_mibaoemail2=0x7f03002a;
    public static final int activity_mibaoproblem=0x7f03002b;
    public static final int activity_mibaoproblemtwo=0x7f03002c;
    public static final int activity_myorder=0x7f03002d;
    public static final int activity_myordertitle=0x7f03002e;
    public static final int activity_newmibaoproblem=0x7f03002f;
    public static final int activity_notpass=0x7f030030;
    public static final int activity_orderdetails=0x7f030031;
    public static final int activity_personal=0x7f030032;
    public static final int activity_personaldata=0x7f030033;
    public static final int activity_phonechagetwo=0x7f030034;
    public static final int activity_phoneemail=0x7f030035;
    public static final int activity_phonefind=0x7f030036;
    public static final int activity_phoneprolem=0x7f030037;
    public static final int activity_pingjia=0x7f030038;
    public static final int activity_problemfind=0x7f030039;
    public static final int activity_record_integral=0x7f03003a;
    public static final int activity_registered=0x7f03003b;
    public static final int activity_registered_new=0x7f03003c;
    public static final int activity_scrollow_main=0x7f03003d;
    public static final int activity_search=0x7f03003e;
    public static final int activity_setchangphone=0x7f03003f;
    public static final int activity_setnewphone=0x7f030040;
    public static final int activity_setpassword=0x7f030041;
    public static final int activity_setup=0x7f030042;
    /**
     * activity_spash (0x7f030043) and activity_splash (0x7f030044) are separate constants with
     * separate entries, so passing one where the other is meant silently selects the other layout.
     */
    public static final int activity_spash=0x7f030043;
    public static final int activity_splash=0x7f030044;
    public static final int activity_sureorder=0x7f030045;
    public static final int activity_sureorder_item=0x7f030046;
    public static final int activity_tabhost=0x7f030047;
    public static final int activity_take_picture=0x7f030048;
    public static final int activity_tiaomao=0x7f030049;
    public static final int activity_title=0x7f03004a;
    public static final int activity_tuihuo=0x7f03004b;
    public static final int activity_updateaddress=0x7f03004c;
    public static final int activity_updatemail=0x7f03004d;
    public static final int activity_updatemibaoproblem=0x7f03004e;
    public static final int activity_userknow=0x7f03004f;
    public static final int activity_validation=0x7f030050;
    public static final int activity_view_pager=0x7f030051;
    public static final int activity_web=0x7f030052;
    public static final int activity_zoomimg=0x7f030053;
    /**
     * First name without the activity_ prefix; its entry 0x54 (84) equals the count of the 84
     * activity_ fields above it, so numbering runs in one sequence across all name groups instead
     * of restarting for each prefix.
     */
    public static final int add_pic_cell=0x7f030054;
    public static final int address_add_district_list=0x7f030055;
    public static final int address_list_item_layout=0x7f030056;
    public static final int album_grid_cell=0x7f030057;
    public static final int album_list_cell=0x7f030058;
    public static final int alert_dialog=0x7f030059;
    public static final int alert_dialog_login=0x7f03005a;
    public static final int buy_layout=0x7f03005b;
    public static final int cart_float_layout=0x7f03005c;
    public static final int cart_item_layout=0x7f03005d;
    public static final int cart_layout=0x7f03005e;
    public static final int category_layout=0x7f03005f;
    public static final int category_list_item=0x7f030060;
    public static final int category_list_star_img=0x7f030061;
    public static final int category_startfive=0x7f030062;
    public static final int category_startfor=0x7f030063;
    public static final int category_startone=0x7f030064;
    public static final int category_startthree=0x7f030065;
    public static final int category_starttwo=0x7f030066;
    public static final int category_title=0x7f030067;
    public static final int check_goods_item=0x7f030068;
    public static final int choose_district_item=0x7f030069;
    public static final int clear_food=0x7f03006a;
    public static final int comment_star_degree=0x7f03006b;
    public static final int cover_dialog=0x7f03006c;
    public static final int custom_album=0x7f03006d;
    public static final int custom_album_cell=0x7f03006e;
    public static final int dialog_business_list=0x7f03006f;
    public static final int dialog_hujiao=0x7f030070;
    public static final int dialog_input=0x7f030071;
    public static final int dialog_login=0x7f030072;
    public static final int dialog_photo=0x7f030073;
    public static final int dialog_proress=0x7f030074;
    public static final int dialog_tishi=0x7f030075;
    public static final int dialog_tishikuang=0x7f030076;
    public static final int dialog_version_check=0x7f030077;
    public static final int district_list=0x7f030078;
    public static final int district_list_item=0x7f030079;
    public static final int ems_list_item=0x7f03007a;
    public static final int evaluation_shai=0x7f03007b;
    public static final int evaluation_title=0x7f03007c;
    public static final int fragment_all=0x7f03007d;
    public static final int guide_item=0x7f03007e;
    public static final int home_banner=0x7f03007f;
    public static final int home_banner_cell=0x7f030080;
    public static final int home_links_celll=0x7f030081;
    public static final int home_links_linear=0x7f030082;
    public static final int home_list_cell=0x7f030083;
    public static final int home_list_cell_img=0x7f030084;
    public static final int home_title=0x7f030085;
    public static final int home_top_title=0x7f030086;
    public static final int hot_product_list_item=0x7f030087;
    public static final int integral_record_item=0x7f030088;
    public static final int item_popwindow=0x7f030089;
    public static final int itme_activity_area=0x7f03008a;
    public static final int jubao_cell_img=0x7f03008b;
    public static final int listview_address=0x7f03008c;
    public static final int listview_all=0x7f03008d;
    public static final int listview_checkgoods=0x7f03008e;
    public static final int listview_evaluationping=0x7f03008f;
    public static final int listview_evaluationshai=0x7f030090;
    public static final int listview_fahuo=0x7f030091;
    public static final int listview_foodbuy=0x7f030092;
    public static final int listview_footprint=0x7f030093;
    public static final int listview_fukuan=0x7f030094;
    public static final int listview_pingjia=0x7f030095;
    public static final int listview_search=0x7f030096;
    public static final int listview_shouhuo=0x7f030097;
    public static final int main_toplayout=0x7f030098;
    public static final int master_select_image=0x7f030099;
    public static final int my_order_list_item=0x7f03009a;
    public static final int order_delivery_layout=0x7f03009b;
    public static final int order_list_comment=0x7f03009c;
    public static final int order_list_shouhuo=0x7f03009d;
    public static final int order_title_change=0x7f03009e;
    public static final int product_comment=0x7f03009f;
    public static final int product_comment_item=0x7f0300a0;
    public static final int product_item_layout=0x7f0300a1;
    public static final int product_list_item=0x7f0300a2;
    public static final int product_viewpager_layout=0x7f0300a3;
    /**
     * The horizontal and vertical pull-to-refresh headers have neighbouring ids 0x7f0300a4 and
     * 0x7f0300a5, and nothing in the values marks orientation, so the caller picks the right one
     * by choosing the field.
     */
    public static final int pull_to_refresh_header_horizontal=0x7f0300a4;
    public static final int pull_to_refresh_header_vertical=0x7f0300a5;
    public static final int refresh_footer=0x7f0300a6;
    public static final int refresh_header=0x7f0300a7;
    public static final int saoma_tabwidget=0x7f0300a8;
    public static final int scan=0x7f0300a9;
    public static final int selected_pic_cell=0x7f0300aa;
    public static final int show_selected_pic=0x7f0300ab;
    public static final int show_zoom_img=0x7f0300ac;
    /**
     * start_1 to start_5 hold consecutive ids 0x7f0300ad to 0x7f0300b1, so id = start_1 + (n - 1)
     * happens to match for n = 3, giving 0x7f0300af; code that uses this arithmetic depends on
     * this exact numbering, while naming the field does not.
     */
    public static final int start_1=0x7f0300ad;
    public static final int start_2=0x7f0300ae;
    public static final int start_3=0x7f0300af;
    public static final int start_4=0x7f0300b0;
    public static final int start_5=0x7f0300b1;
    public static final int start_degree_item_layout=0x7f0300b2;
    public static final int tabwidget=0x7f0300b3;
    /**
     * The umeng_ fields fill 0x7f0300b4 to 0x7f0300c9, a run of 22 consecutive entries.
     */
    public static final int umeng_bak_at_list=0x7f0300b4;
    public static final int umeng_bak_at_list_item=0x7f0300b5;
    public static final int umeng_bak_platform_item_simple=0x7f0300b6;
    public static final int umeng_bak_platform_selector_dialog=0x7f0300b7;
    public static final int umeng_socialize_at_item=0x7f0300b8;
    public static final int umeng_socialize_at_overlay=0x7f0300b9;
    public static final int umeng_socialize_at_view=0x7f0300ba;
    public static final int umeng_socialize_base_alert_dialog=0x7f0300bb;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f0300bc;
    public static final int umeng_socialize_bind_select_dialog=0x7f0300bd;
    public static final int umeng_socialize_composer_header=0x7f0300be;
    public static final int umeng_socialize_failed_load_page=0x7f0300bf;
    public static final int umeng_socialize_full_alert_dialog=0x7f0300c0;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f0300c1;
    public static final int umeng_socialize_full_curtain=0x7f0300c2;
    public static final int umeng_socialize_oauth_dialog=0x7f0300c3;
    public static final int umeng_socialize_post_share=0x7f0300c4;
    public static final int umeng_socialize_shareboard_item=0x7f0300c5;
    public static final int umeng_socialize_simple_spinner_item=0x7f0300c6;
    public static final int umeng_socialize_titile_bar=0x7f0300c7;
    public static final int umeng_socialize_ucenter=0x7f0300c8;
    public static final int umeng_socialize_ucenter_platform_item=0x7f0300c9;
    public static final int view_date_time_picker=0x7f0300ca;
    public static final int view_dialog=0x7f0300cb;
    public static final int view_frefresh_list_bottom=0x7f0300cc;
    public static final int view_popwindow=0x7f0300cd;
    public static final int view_refresh_list_header=0x7f0300ce;
    /**
     * xlistview_footer (0x7f0300cf) sorts before xlistview_header (0x7f0300d0), so the entry
     * numbers do not follow top-to-bottom screen position.
     */
    public static final int xlistview_footer=0x7f0300cf;
    public static final int xlistview_header=0x7f0300d0;
    public static final int yindao_four=0x7f0300d1;
    public static final int yindao_one=0x7f0300d2;
    public static final int yindao_three=0x7f0300d3;
    /**
     * Last entry: 0xd4 is 212, so counting from zero there are 213 layout ids, and no constant
     * here has a value above 0x7f0300d4 or outside the 0x7f03 prefix.
     */
    public static final int yindao_two=0x7f0300d4;
}
