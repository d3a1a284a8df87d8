/*
 * Names integer constants for string entries so the rest of the program can refer to each one by a
 * field name instead of a literal number. Each field is public, static and final with a
 * hexadecimal literal initializer, which makes it a compile-time constant: javac copies the number
 * into every class that reads it, and those classes keep the old number until they are recompiled.
 * Every value shares the upper half 0x7f08, so any two fields differ only in their lower 16 bits.
 * Declaration order does not follow value order (action_settings is 0x0017, activity_area 0x006e,
 * addaddress_title 0x00bf), and the class holds no state and runs no code.
 */
package com.aldarix.activity;

/**
 * Final with no declared constructor, so it gets a public no-argument constructor by default but
 * can't be extended; callers read only its static fields, and an instance would carry nothing.
 */
public final class R$string {
    /**
     * Every literal here fits in a positive int because the top byte 0x7f leaves the sign bit
     * clear; for example 0x7f080017 is 127 × 16777216 + 8 × 65536 + 23 = 2131230743. Since each
     * field is a constant variable, it may also serve as a case label in a switch.
     */
    public static final int action_settings = 0x7f080017;
    public static final int activity_area = 0x7f08006e;
    public static final int addaddress_title = 0x7f0800bf;
    public static final int address = 0x7f0800bd;
    public static final int address_add = 0x7f0800bc;
    /**
     * alipay, alipay_pay, alipay_wy and alipay_type hold 0x010a to 0x010d in that order, which is
     * not their listing order. Worked value: 0x7f08010a = 2131230720 + 266 = 2131230986.
     */
    public static final int alipay = 0x7f08010a;
    public static final int alipay_pay = 0x7f08010b;
    public static final int alipay_type = 0x7f08010d;
    public static final int alipay_wy = 0x7f08010c;
    public static final int all_area = 0x7f0800d9;
    /**
     * app_name (0x000d), network_error (0x000e), no_more_content (0x000f) and no_sdcard (0x0010)
     * hold four consecutive values even though their names sit far apart in the listing.
     */
    public static final int app_name = 0x7f08000d;
    public static final int audit_failure = 0x7f080116;
    public static final int audit_through = 0x7f080118;
    public static final int back_food_write = 0x7f080119;
    public static final int boy = 0x7f0800ba;
    public static final int btn_email = 0x7f080038;
    public static final int btn_phone = 0x7f080039;
    public static final int btn_requeson = 0x7f08003a;
    public static final int btn_save = 0x7f08005b;
    public static final int buyagin = 0x7f0800f0;
    public static final int call_kefu = 0x7f080117;
    public static final int camera_txt = 0x7f080068;
    public static final int cart_title = 0x7f0800cc;
    public static final int cha = 0x7f08009a;
    public static final int chandi = 0x7f080060;
    /**
     * changephone (0x007a) and changphone (0x0051) are distinct fields with nearly the same
     * spelling. Using one in place of the other still compiles but selects a different entry.
     */
    public static final int changephone = 0x7f08007a;
    public static final int changjia = 0x7f08005f;
    public static final int changphone = 0x7f080051;
    public static final int changphone_email = 0x7f080055;
    public static final int changphone_hint = 0x7f080053;
    public static final int changphone_hintone = 0x7f080052;
    public static final int changphone_hinttwo = 0x7f080054;
    public static final int changphone_name = 0x7f08004f;
    public static final int changphone_problem = 0x7f080056;
    public static final int check_title = 0x7f0800f7;
    public static final int check_xinxi = 0x7f0800f8;
    public static final int cheng = 0x7f0800eb;
    public static final int choosetext = 0x7f08002c;
    public static final int ckwl = 0x7f0800f4;
    public static final int clientcenter = 0x7f08006d;
    public static final int code_waring_one = 0x7f080109;
    public static final int company_jieshao = 0x7f08009f;
    public static final int companyname = 0x7f0800a4;
    public static final int complaint = 0x7f080114;
    public static final int complaint_context = 0x7f080115;
    public static final int danwei1 = 0x7f0800c9;
    public static final int datetime = 0x7f080062;
    public static final int delete = 0x7f0800ef;
    public static final int detail_exchange = 0x7f080106;
    public static final int detail_title = 0x7f080105;
    public static final int details = 0x7f0800ea;
    public static final int dingdan = 0x7f080071;
    public static final int dizhi = 0x7f080072;
    public static final int edit_email2 = 0x7f08007e;
    /**
     * email_title_code, txt_title_code, txt_title1_code and hint_title_code hold 0x0041 to 0x0044
     * in that order. They sit between pd_exceed_regulations_num (0x0040) and text_title (0x0045),
     * so no free value lies between them.
     */
    public static final int email_title_code = 0x7f080041;
    public static final int evaluation_ping = 0x7f080094;
    public static final int evaluation_shai = 0x7f080095;
    public static final int exchange_ok = 0x7f08011f;
    public static final int express_change = 0x7f08011d;
    public static final int express_neme = 0x7f08011a;
    public static final int express_order = 0x7f08011c;
    public static final int fanhui = 0x7f08001e;
    public static final int food = 0x7f08006a;
    public static final int food_code = 0x7f08006b;
    public static final int fuhao = 0x7f080100;
    public static final int fukuan = 0x7f0800f2;
    public static final int gallery_txt = 0x7f080069;
    public static final int gengxin = 0x7f080074;
    public static final int girl = 0x7f0800bb;
    public static final int goumai1 = 0x7f0800a0;
    public static final int goumai2 = 0x7f0800a1;
    public static final int goumaishuliang = 0x7f0800ca;
    public static final int gousal = 0x7f0800c7;
    public static final int hint_name = 0x7f08003b;
    public static final int hint_pwd = 0x7f080059;
    public static final int hint_repwd = 0x7f08005a;
    public static final int hint_seach = 0x7f080091;
    public static final int hint_title = 0x7f08003e;
    public static final int hint_title_code = 0x7f080044;
    public static final int huanying = 0x7f080108;
    public static final int hujiao = 0x7f080113;
    public static final int huogo = 0x7f0800aa;
    public static final int huoquyzm = 0x7f080085;
    /**
     * The eight index_ fields together cover 0x0089 through 0x0090 with no gap and no repeat. The
     * listing scrambles them: index_jianguo holds the lowest value and index_jinkou the highest.
     */
    public static final int index_chongyin = 0x7f08008c;
    public static final int index_jianguo = 0x7f080089;
    public static final int index_jinkou = 0x7f080090;
    public static final int index_lingshi = 0x7f08008d;
    public static final int index_naifen = 0x7f08008e;
    public static final int index_niunai = 0x7f08008b;
    public static final int index_tangguo = 0x7f08008f;
    public static final int index_yinliao = 0x7f08008a;
    public static final int integral_record = 0x7f080120;
    public static final int jiage = 0x7f0800c8;
    public static final int jiaocha = 0x7f080099;
    public static final int jubao_title = 0x7f080037;
    public static final int kefu = 0x7f08010f;
    public static final int kefu_phone = 0x7f080111;
    public static final int lianghao = 0x7f080097;
    public static final int lishisousu = 0x7f0800d6;
    public static final int login_check_uname = 0x7f080025;
    public static final int login_check_upassword = 0x7f080026;
    public static final int main_home = 0x7f080032;
    public static final int main_two = 0x7f08002f;
    public static final int menu_settings = 0x7f080088;
    public static final int message = 0x7f08002b;
    public static final int mibao_info1 = 0x7f08007d;
    public static final int mibao_info2 = 0x7f080081;
    public static final int mibao_info3 = 0x7f080083;
    public static final int mibao_proble = 0x7f0800cd;
    public static final int mibao_waring = 0x7f0800cf;
    public static final int mibao_xiu = 0x7f0800ce;
    public static final int mibaowenti = 0x7f08007c;
    public static final int mibaoyouxiang = 0x7f08007b;
    public static final int mimashezhi = 0x7f080079;
    public static final int money = 0x7f080102;
    public static final int moren = 0x7f0800b0;
    /**
     * negative (0x002d) and positive (0x002e) are adjacent values, directly after choosetext
     * (0x002c).
     */
    public static final int negative = 0x7f08002d;
    public static final int network_error = 0x7f08000e;
    public static final int newmibao_proble = 0x7f0800d4;
    public static final int nicheng = 0x7f080070;
    public static final int nicheng2 = 0x7f0800b8;
    public static final int no_more_content = 0x7f08000f;
    public static final int no_sdcard = 0x7f080010;
    public static final int notpass = 0x7f080063;
    public static final int order_name = 0x7f0800f9;
    public static final int order_no = 0x7f08010e;
    public static final int order_num = 0x7f0800fd;
    public static final int order_qian = 0x7f0800fa;
    public static final int order_que = 0x7f0800fc;
    public static final int order_shouhuo = 0x7f0800fb;
    public static final int order_time = 0x7f0800fe;
    /**
     * order_title1 to order_title6 rise by one each, from 0x00da to 0x00df. The unsuffixed
     * order_title, listed before them, holds the next value, 0x00e0. Nothing in the class ties a
     * suffix digit to a value: order_title3 reads 0x7f0800dc only because that literal is written
     * on its line.
     */
    public static final int order_title = 0x7f0800e0;
    public static final int order_title1 = 0x7f0800da;
    public static final int order_title2 = 0x7f0800db;
    public static final int order_title3 = 0x7f0800dc;
    public static final int order_title4 = 0x7f0800dd;
    public static final int order_title5 = 0x7f0800de;
    public static final int order_title6 = 0x7f0800df;
    public static final int password_find_account = 0x7f08003d;
    public static final int password_find_email_title = 0x7f08003f;
    public static final int password_find_question_title = 0x7f08004a;
    public static final int password_find_title = 0x7f08003c;
    public static final int password_mibao = 0x7f08004b;
    public static final int pd_exceed_regulations_num = 0x7f080040;
    public static final int personal = 0x7f08006c;
    public static final int personaldata = 0x7f0800b6;
    public static final int phone_hoama = 0x7f08004e;
    public static final int phone_name = 0x7f08004c;
    public static final int phone_new = 0x7f080050;
    public static final int phone_num = 0x7f080028;
    public static final int phone_title = 0x7f08004d;
    public static final int phone_yz = 0x7f080029;
    public static final int phone_yz_get = 0x7f08002a;
    public static final int pingjia = 0x7f0800f6;
    public static final int positive = 0x7f08002e;
    public static final int postman = 0x7f0800c6;
    public static final int prochangjia = 0x7f080065;
    public static final int prodizhi = 0x7f080066;
    public static final int product_jieshao = 0x7f08009e;
    public static final int proname = 0x7f080064;
    /**
     * The three plain pull_to_refresh_ labels hold 0x0000 to 0x0002, and the from_bottom trio
     * holds 0x0003 to 0x0005, each in the order pull, release, refreshing. The footer trio sits
     * far higher at 0x0121 to 0x0123 with release first, and tap_label takes 0x0124, so neither
     * prefix nor suffix predicts a value.
     */
    public static final int pull_to_refresh_footer_pull_label = 0x7f080122;
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f080123;
    public static final int pull_to_refresh_footer_release_label = 0x7f080121;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080005;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f080004;
    /**
     * Lowest value in the class: its lower half is zero, so the constant equals the shared base
     * 0x7f080000, which is 2131230720 in decimal.
     */
    public static final int pull_to_refresh_pull_label = 0x7f080000;
    public static final int pull_to_refresh_refreshing_label = 0x7f080002;
    public static final int pull_to_refresh_release_label = 0x7f080001;
    public static final int pull_to_refresh_tap_label = 0x7f080124;
    public static final int qingchu = 0x7f0800d7;
    public static final int qq_txt = 0x7f080022;
    public static final int qrsh = 0x7f0800f5;
    public static final int quxao = 0x7f0800d8;
    public static final int qxdd = 0x7f0800f1;
    public static final int reason = 0x7f080101;
    public static final int red_hint_agreement = 0x7f08001d;
    /**
     * The refresh_list_header_ fields continue straight on from the pull_to_refresh_ ones at
     * 0x0006 to 0x0009, in the order pull_down, release_refresh, loading_now, last_update, which
     * the listing order hides.
     */
    public static final int refresh_list_header_last_update = 0x7f080009;
    public static final int refresh_list_header_loading_now = 0x7f080008;
    public static final int refresh_list_header_pull_down = 0x7f080006;
    public static final int refresh_list_header_release_refresh = 0x7f080007;
    public static final int reg_hint_agreement = 0x7f08001c;
    public static final int reg_hint_name = 0x7f080019;
    public static final int reg_hint_pwd = 0x7f08001a;
    public static final int reg_hint_repwd = 0x7f08001b;
    public static final int reg_txt = 0x7f080024;
    public static final int register_input_number = 0x7f0800e1;
    public static final int register_input_number_password = 0x7f0800e2;
    public static final int register_input_number_password_confirm = 0x7f0800e3;
    public static final int register_input_number_password_unsame = 0x7f0800e4;
    public static final int scan_text = 0x7f080033;
    public static final int scan_tips = 0x7f080027;
    public static final int score = 0x7f080078;
    public static final int search_hint = 0x7f0800d5;
    public static final int setpassowd = 0x7f080057;
    public static final int setting_email_title = 0x7f0800d1;
    public static final int setting_new_email_title = 0x7f0800d0;
    public static final int setting_update_email_title = 0x7f0800d2;
    public static final int settings_title = 0x7f080087;
    public static final int sex = 0x7f0800b9;
    public static final int shangbiao = 0x7f080061;
    public static final int shenqing = 0x7f080104;
    public static final int shezhi = 0x7f080073;
    public static final int shijian = 0x7f0800a3;
    public static final int shimoney = 0x7f0800ae;
    public static final int shipin = 0x7f0800a2;
    public static final int shopping_cart = 0x7f08006f;
    public static final int shouhuo = 0x7f0800a6;
    public static final int shuliang = 0x7f0800a7;
    public static final int shuoming = 0x7f080103;
    public static final int shurumima = 0x7f080080;
    public static final int sqtuihuo = 0x7f0800ff;
    /**
     * startone through startfive hold 0x00b1 to 0x00b5 in step with their number words. No array
     * or method here maps a number to one of them, so each must be named directly.
     */
    public static final int startfive = 0x7f0800b5;
    public static final int startfor = 0x7f0800b4;
    public static final int startone = 0x7f0800b1;
    public static final int startotwo = 0x7f0800b2;
    public static final int startthree = 0x7f0800b3;
    /**
     * statu1 to statu5 take 0x00e5 to 0x00e9. The values after them are already used by details
     * (0x00ea), cheng (0x00eb) and text1 to text3 (0x00ec to 0x00ee), so reusing any of those
     * literals for a new field would make two names refer to one entry.
     */
    public static final int statu1 = 0x7f0800e5;
    public static final int statu2 = 0x7f0800e6;
    public static final int statu3 = 0x7f0800e7;
    public static final int statu4 = 0x7f0800e8;
    public static final int statu5 = 0x7f0800e9;
    /**
     * The three date picker hints hold 0x000a (date), 0x000b (time) and 0x000c (sure). This closes
     * the gap between the refresh_list_header_ run and app_name at 0x000d.
     */
    public static final int str_date_picker_hint_date = 0x7f08000a;
    public static final int str_date_picker_hint_sure = 0x7f08000c;
    public static final int str_date_picker_hint_time = 0x7f08000b;
    public static final int sureding = 0x7f0800af;
    public static final int suremoney = 0x7f0800ab;
    public static final int sureorder = 0x7f0800a5;
    public static final int telephoneNumber = 0x7f08011e;
    public static final int text1 = 0x7f0800ec;
    public static final int text2 = 0x7f0800ed;
    public static final int text3 = 0x7f0800ee;
    /**
     * textView_login (0x001f) and textview1 (0x005e) differ only in letter case but hold unrelated
     * values. Java identifiers are case-sensitive, so each spelling names its own field.
     */
    public static final int textView_login = 0x7f08001f;
    public static final int text_name = 0x7f080058;
    /**
     * text_title, text_reply and text_problem_1 to text_problem_3 form an unbroken run from 0x0045
     * to 0x0049. password_find_question_title follows at 0x004a.
     */
    public static final int text_problem_1 = 0x7f080047;
    public static final int text_problem_2 = 0x7f080048;
    public static final int text_problem_3 = 0x7f080049;
    public static final int text_reply = 0x7f080046;
    public static final int text_title = 0x7f080045;
    public static final int textview1 = 0x7f08005e;
    public static final int third_login = 0x7f080020;
    public static final int tiaoguo = 0x7f080107;
    public static final int tiaomao_edit = 0x7f080034;
    public static final int tijiao = 0x7f080067;
    public static final int tishi_context = 0x7f080036;
    public static final int title = 0x7f080035;
    public static final int tongguo = 0x7f08005d;
    public static final int tousu = 0x7f080110;
    public static final int tousu_phone = 0x7f080112;
    public static final int touxiang = 0x7f0800b7;
    public static final int tuihuo = 0x7f0800f3;
    public static final int tuwen_jieshao = 0x7f08009c;
    public static final int txt_title1_code = 0x7f080043;
    public static final int txt_title_code = 0x7f080042;
    /**
     * The 55 fields starting with umeng_ fill every value from 0x0125 through 0x015b exactly once.
     * That span includes this one at 0x0155, which lacks the socialize part of the prefix. No
     * other field here is above 0x0124.
     */
    public static final int umeng_example_home_btn_plus = 0x7f080155;
    public static final int umeng_socialize_back = 0x7f080128;
    public static final int umeng_socialize_cancel_btn_str = 0x7f080158;
    public static final int umeng_socialize_comment = 0x7f080126;
    public static final int umeng_socialize_comment_detail = 0x7f080127;
    public static final int umeng_socialize_content_hint = 0x7f080157;
    public static final int umeng_socialize_friends = 0x7f08012a;
    public static final int umeng_socialize_img_des = 0x7f08015a;
    public static final int umeng_socialize_login = 0x7f080135;
    public static final int umeng_socialize_login_qq = 0x7f080134;
    public static final int umeng_socialize_msg_hor = 0x7f080130;
    public static final int umeng_socialize_msg_min = 0x7f08012f;
    public static final int umeng_socialize_msg_sec = 0x7f08012e;
    public static final int umeng_socialize_near_At = 0x7f080129;
    public static final int umeng_socialize_network_break_alert = 0x7f080125;
    public static final int umeng_socialize_send = 0x7f08012b;
    public static final int umeng_socialize_send_btn_str = 0x7f080159;
    public static final int umeng_socialize_share = 0x7f08015b;
    public static final int umeng_socialize_share_content = 0x7f080133;
    public static final int umeng_socialize_text_add_custom_platform = 0x7f080154;
    public static final int umeng_socialize_text_authorize = 0x7f080137;
    public static final int umeng_socialize_text_choose_account = 0x7f080136;
    public static final int umeng_socialize_text_comment_hint = 0x7f08013b;
    public static final int umeng_socialize_text_douban_key = 0x7f080151;
    public static final int umeng_socialize_text_friend_list = 0x7f08013c;
    public static final int umeng_socialize_text_loading_message = 0x7f08014b;
    public static final int umeng_socialize_text_login_fail = 0x7f08013a;
    /**
     * Despite the _key suffix, this field and its neighbours hold only an int identifier like
     * every other field in the class, not key text.
     */
    public static final int umeng_socialize_text_qq_key = 0x7f08014e;
    public static final int umeng_socialize_text_qq_zone_key = 0x7f08014f;
    public static final int umeng_socialize_text_renren_key = 0x7f080150;
    public static final int umeng_socialize_text_sina_key = 0x7f08014d;
    public static final int umeng_socialize_text_tencent_key = 0x7f08014c;
    public static final int umeng_socialize_text_tencent_no_connection = 0x7f08013e;
    public static final int umeng_socialize_text_tencent_no_install = 0x7f080141;
    public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f08013f;
    public static final int umeng_socialize_text_tencent_version_no_match = 0x7f080140;
    public static final int umeng_socialize_text_ucenter = 0x7f080139;
    public static final int umeng_socialize_text_unauthorize = 0x7f080138;
    public static final int umeng_socialize_text_visitor = 0x7f08013d;
    public static final int umeng_socialize_text_waitting = 0x7f080142;
    public static final int umeng_socialize_text_waitting_message = 0x7f08014a;
    public static final int umeng_socialize_text_waitting_qq = 0x7f080147;
    public static final int umeng_socialize_text_waitting_qzone = 0x7f080148;
    public static final int umeng_socialize_text_waitting_redirect = 0x7f080149;
    public static final int umeng_socialize_text_waitting_share = 0x7f080156;
    public static final int umeng_socialize_text_waitting_weixin = 0x7f080143;
    public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f080144;
    public static final int umeng_socialize_text_waitting_yixin = 0x7f080145;
    public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f080146;
    public static final int umeng_socialize_text_weixin_circle_key = 0x7f080153;
    public static final int umeng_socialize_text_weixin_key = 0x7f080152;
    public static final int umeng_socialize_tip_blacklist = 0x7f08012c;
    public static final int umeng_socialize_tip_loginfailed = 0x7f08012d;
    public static final int umeng_socialize_ucenter_login_title_guide = 0x7f080131;
    public static final int umeng_socialize_ucenter_login_title_platform = 0x7f080132;
    /**
     * up_user, up_con, up_dichu, up_addre, up_moren and up_btn occupy 0x00c0 to 0x00c5 in that
     * order. They follow directly after updateaddress_title (0x00be) and addaddress_title
     * (0x00bf).
     */
    public static final int up_addre = 0x7f0800c3;
    public static final int up_btn = 0x7f0800c5;
    public static final int up_con = 0x7f0800c1;
    public static final int up_dichu = 0x7f0800c2;
    public static final int up_moren = 0x7f0800c4;
    public static final int up_user = 0x7f0800c0;
    public static final int update = 0x7f08007f;
    public static final int updateaddress_title = 0x7f0800be;
    public static final int updatemibao_proble = 0x7f0800d3;
    public static final int updateyouxiang = 0x7f080082;
    public static final int val_title = 0x7f08005c;
    public static final int video_jieshao = 0x7f08009d;
    public static final int waybill_number = 0x7f08011b;
    public static final int weixin_txt = 0x7f080021;
    public static final int wjmm_txt = 0x7f080023;
    public static final int xiangqing = 0x7f08009b;
    public static final int xiayibu = 0x7f080086;
    /**
     * The xlistview_ header fields take 0x0011 to 0x0014, in the order normal, ready, loading,
     * last_time. The two footer fields follow at 0x0015 and 0x0016, just before action_settings
     * (0x0017).
     */
    public static final int xlistview_footer_hint_normal = 0x7f080015;
    public static final int xlistview_footer_hint_ready = 0x7f080016;
    public static final int xlistview_header_hint_loading = 0x7f080013;
    public static final int xlistview_header_hint_normal = 0x7f080011;
    public static final int xlistview_header_hint_ready = 0x7f080012;
    public static final int xlistview_header_last_time = 0x7f080014;
    public static final int yan_food = 0x7f080093;
    public static final int yanz_text = 0x7f080030;
    public static final int yi = 0x7f0800cb;
    public static final int yiban = 0x7f080098;
    public static final int yonghuxuzhi = 0x7f080076;
    public static final int youxiu = 0x7f080096;
    public static final int yuan = 0x7f080092;
    public static final int yuanemail = 0x7f080084;
    public static final int yunfei = 0x7f0800ac;
    public static final int zhekou = 0x7f0800ad;
    public static final int zhifu = 0x7f0800a8;
    public static final int zhifumoney = 0x7f0800a9;
    public static final int zhuce_txt = 0x7f080018;
    public static final int zhuxiao = 0x7f080077;
    public static final int zuixin = 0x7f080075;
    /**
     * Last by declaration only: its value 0x0031 is neither the highest (0x015b,
     * umeng_socialize_share) nor the lowest (0x0000, pull_to_refresh_pull_label). A field placed
     * anywhere in this class is defined by its literal alone, and its position in the list changes
     * nothing.
     */
    public static final int zuji_text = 0x7f080031;
}
