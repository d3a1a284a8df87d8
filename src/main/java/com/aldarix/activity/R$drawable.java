/*
 * Maps each drawable name to a fixed 32-bit integer, so code can refer to a drawable through a
 * compile-time constant instead of a literal. Each value packs three fields: the high byte 0x7f, a
 * middle type byte 0x02 that all entries share, and a 16-bit entry index in the low half. The
 * indices run from 0 with no gaps, one per field, in ascending character order of the field names,
 * and end at 0x18e. That gives 399 entries. Nothing here holds state or runs code; callers only
 * read the constants.
 */
package com.aldarix.activity;

/**
 * The class is final and holds only static final ints, so it carries no instance state and no
 * subclass can change the values. Each field is a compile-time constant, so Java copies the number
 * into every class that reads it. A caller compiled against one set of values keeps those numbers
 * until it is itself recompiled, so changing any entry here means rebuilding the code that reads
 * it.
 */
public final class R$drawable {
    /**
     * This is entry index 0. The value 0x7f020000 splits into 0x7f (high byte), 0x02 (type byte)
     * and 0x0000 (index). Each following field adds exactly one to the index, so an entry's
     * position in the sorted name list equals its low 16 bits.
     */
    public static final int advertising_default = 0x7f020000;
    /**
     * The numbered variants take indices 1, 2 and 3. A bare name sorts before the same name with a
     * suffix added, which is why advertising_default sits at 0, ahead of advertising_default_1.
     */
    public static final int advertising_default_1 = 0x7f020001;
    public static final int advertising_default_2 = 0x7f020002;
    public static final int advertising_default_3 = 0x7f020003;
    /**
     * anniu1 gets index 4 because 'n' sorts after 'd', which places it after all four advertising
     * entries; anniu2 follows at 5. Neighbouring IDs therefore reflect only alphabetical
     * neighbours, not any link between the drawables.
     */
    public static final int anniu1 = 0x7f020004;
    public static final int anniu2 = 0x7f020005;
    public static final int anquanhengxian = 0x7f020006;
    public static final int back = 0x7f020007;
    public static final int baizhi = 0x7f020008;
    public static final int banner_bg = 0x7f020009;
    /**
     * The index is 0x0a, which is 10. The banner_ entries sit together only because their names
     * share a prefix; no field groups them, and a name sorting between them would change their
     * numbers.
     */
    public static final int banner_default_image = 0x7f02000a;
    public static final int banner_dian_blur = 0x7f02000b;
    public static final int banner_dian_focus = 0x7f02000c;
    public static final int beijing = 0x7f02000d;
    public static final int bg_integral_record = 0x7f02000e;
    public static final int bohao = 0x7f02000f;
    public static final int brand_radio_mark = 0x7f020010;
    public static final int btn_add_photo_small_bg = 0x7f020011;
    public static final int btn_add_small_photo_n = 0x7f020012;
    public static final int btn_add_small_photo_s = 0x7f020013;
    public static final int btn_choose_photo_n = 0x7f020014;
    public static final int btn_choose_photo_s = 0x7f020015;
    /**
     * The low half is 0x16, which is index 22. Each value is unique within the class, so a
     * comparison of two of these ints is enough to tell which entry was meant.
     */
    public static final int btn_find_pwd_bg = 0x7f020016;
    public static final int btn_pd_add_pic = 0x7f020017;
    public static final int btn_pd_del_sel_pic = 0x7f020018;
    public static final int button = 0x7f020019;
    public static final int caidan = 0x7f02001a;
    public static final int caomei = 0x7f02001b;
    public static final int capture = 0x7f02001c;
    public static final int cart = 0x7f02001d;
    public static final int cartxuanzhong = 0x7f02001e;
    /**
     * category_bg_shapes is 0x1f, index 31, and the next entry, changhenxian, is 0x20, index 32.
     * The carry into the next hex digit skips no value.
     */
    public static final int category_bg_shapes = 0x7f02001f;
    public static final int changhenxian = 0x7f020020;
    public static final int check_reg_bg = 0x7f020021;
    public static final int clear_search_bg_shapes = 0x7f020022;
    public static final int congxie = 0x7f020023;
    public static final int cpbjk = 0x7f020024;
    public static final int cuo = 0x7f020025;
    public static final int cuowu = 0x7f020026;
    public static final int custom_service = 0x7f020027;
    public static final int daohangbeijin = 0x7f020028;
    public static final int daohangtiao = 0x7f020029;
    public static final int default_image = 0x7f02002a;
    public static final int default_ptr_flip = 0x7f02002b;
    public static final int default_ptr_rotate = 0x7f02002c;
    public static final int dengluanniu = 0x7f02002d;
    public static final int dengluhengxian = 0x7f02002e;
    public static final int denglukuang = 0x7f02002f;
    public static final int denglutishi = 0x7f020030;
    public static final int di = 0x7f020031;
    public static final int diqu = 0x7f020032;
    /**
     * This name ends in an underscore but still comes first among the district_choose_ names,
     * because a shorter prefix sorts ahead of longer names that share it. The next three names
     * take 0x34 to 0x36.
     */
    public static final int district_choose_ = 0x7f020033;
    public static final int district_choose_item = 0x7f020034;
    public static final int district_choose_item_bg = 0x7f020035;
    public static final int district_choose_items = 0x7f020036;
    public static final int dizi = 0x7f020037;
    public static final int dot = 0x7f020038;
    /**
     * dot, dot2 and dot_mark fall in this order because '2' (0x32) has a lower character code than
     * '_' (0x5f). The same rule puts edit_bg2_shapes at 0x3e, ahead of edit_bg_shapes at 0x3f.
     */
    public static final int dot2 = 0x7f020039;
    public static final int dot_mark = 0x7f02003a;
    public static final int dot_unmark = 0x7f02003b;
    public static final int duanhenxian = 0x7f02003c;
    public static final int dui = 0x7f02003d;
    public static final int edit_bg2_shapes = 0x7f02003e;
    public static final int edit_bg_shapes = 0x7f02003f;
    /**
     * exists is 0x40, index 64, while un_exists sits far below at 0x151, index 337, because 'u'
     * sorts late. Names that look related need not have nearby values.
     */
    public static final int exists = 0x7f020040;
    public static final int fan = 0x7f020041;
    public static final int fanhui = 0x7f020042;
    public static final int fanhuijian = 0x7f020043;
    public static final int fanhuitwo = 0x7f020044;
    public static final int fenleitiao = 0x7f020045;
    public static final int fenxiang = 0x7f020046;
    public static final int food_buy = 0x7f020047;
    public static final int food_code = 0x7f020048;
    public static final int fukuanfangshiweixuanzhong = 0x7f020049;
    public static final int fukuanfangshixuanzhong = 0x7f02004a;
    public static final int geren = 0x7f02004b;
    public static final int geren2 = 0x7f02004c;
    public static final int gerenzhongxin = 0x7f02004d;
    public static final int gerenzhongxin2 = 0x7f02004e;
    public static final int gghdbeijing = 0x7f02004f;
    public static final int gghdhui = 0x7f020050;
    public static final int gghdliang = 0x7f020051;
    public static final int gild_selector_tv_color = 0x7f020052;
    public static final int gongjitiao = 0x7f020053;
    public static final int gou = 0x7f020054;
    public static final int goumaianniu = 0x7f020055;
    public static final int gouwu = 0x7f020056;
    public static final int gouwuche = 0x7f020057;
    public static final int gouwuche2 = 0x7f020058;
    public static final int gouwuhongdian = 0x7f020059;
    public static final int guanbi = 0x7f02005a;
    public static final int guwu = 0x7f02005b;
    public static final int hengtiao = 0x7f02005c;
    public static final int henxian = 0x7f02005d;
    public static final int home = 0x7f02005e;
    public static final int home2 = 0x7f02005f;
    public static final int huandengpianhui = 0x7f020060;
    public static final int huandengpianliang = 0x7f020061;
    public static final int huanying = 0x7f020062;
    public static final int hujiao = 0x7f020063;
    public static final int huodong = 0x7f020064;
    public static final int huodong2 = 0x7f020065;
    public static final int huodongzhuanqu = 0x7f020066;
    public static final int huodongzhuanquweixuanzhong = 0x7f020067;
    public static final int huoquyanzhengma = 0x7f020068;
    public static final int huoquyanzhengmaanniu = 0x7f020069;
    /**
     * ic_delete is 0x6a, index 106. The ic_ names come before the icon_ names because '_' (0x5f)
     * sorts below 'o' (0x6f).
     */
    public static final int ic_delete = 0x7f02006a;
    public static final int ic_launcher = 0x7f02006b;
    public static final int ic_pulltorefresh_arrow = 0x7f02006c;
    public static final int ic_pulltorefresh_arrow_up = 0x7f02006d;
    public static final int icon_pd_album_arrows = 0x7f02006e;
    public static final int icon_take_picture = 0x7f02006f;
    public static final int icon_take_picture_press = 0x7f020070;
    public static final int image_bg_shapes = 0x7f020071;
    public static final int image_btg_shapes = 0x7f020072;
    public static final int img1 = 0x7f020073;
    public static final int index_banner_default_image = 0x7f020074;
    public static final int indicator_arrow = 0x7f020075;
    public static final int indicator_bg_bottom = 0x7f020076;
    public static final int indicator_bg_top = 0x7f020077;
    public static final int ios7_switch_off = 0x7f020078;
    public static final int ios7_switch_on = 0x7f020079;
    public static final int jia = 0x7f02007a;
    public static final int jian = 0x7f02007b;
    public static final int jianguo = 0x7f02007c;
    public static final int jinkoushipin = 0x7f02007d;
    public static final int jubao = 0x7f02007e;
    public static final int jubaobanniu = 0x7f02007f;
    /**
     * kefu is 0x80, index 128. Its suffixed companions kefu2 and kefuing follow at 0x81 and 0x82,
     * because '2' sorts below 'i'.
     */
    public static final int kefu = 0x7f020080;
    public static final int kefu2 = 0x7f020081;
    public static final int kefuing = 0x7f020082;
    public static final int kongbai = 0x7f020083;
    public static final int kuanhenxian = 0x7f020084;
    public static final int liangyou = 0x7f020085;
    public static final int liebiaobeijing = 0x7f020086;
    public static final int liebiaohengxian = 0x7f020087;
    public static final int liebiaoshuxian = 0x7f020088;
    public static final int liebiaotu = 0x7f020089;
    public static final int liebiaoxuanzhe = 0x7f02008a;
    public static final int lingshi = 0x7f02008b;
    public static final int login_bg = 0x7f02008c;
    public static final int logo_main = 0x7f02008d;
    public static final int logo_show = 0x7f02008e;
    public static final int lunbo = 0x7f02008f;
    public static final int lunbo2 = 0x7f020090;
    public static final int main_text = 0x7f020091;
    public static final int main_top_bg = 0x7f020092;
    public static final int master_chooseimage_bg = 0x7f020093;
    public static final int master_chooseimage_bg1 = 0x7f020094;
    public static final int master_chooseimage_cancel = 0x7f020095;
    public static final int mima = 0x7f020096;
    public static final int naifen = 0x7f020097;
    public static final int no_pic = 0x7f020098;
    public static final int order_radion_selector_btn = 0x7f020099;
    public static final int paizhao = 0x7f02009a;
    public static final int pd_photo_selector = 0x7f02009b;
    public static final int personal_fore = 0x7f02009c;
    public static final int personal_fore2 = 0x7f02009d;
    public static final int pic1 = 0x7f02009e;
    public static final int pjan = 0x7f02009f;
    public static final int pjanweixuanzhong = 0x7f0200a0;
    public static final int point = 0x7f0200a1;
    public static final int point_normal = 0x7f0200a2;
    public static final int point_select = 0x7f0200a3;
    public static final int popwindow_icon = 0x7f0200a4;
    public static final int profile_no_avarta_icon = 0x7f0200a5;
    public static final int qingchusousuolishianniu = 0x7f0200a6;
    public static final int qq = 0x7f0200a7;
    public static final int qr_scan_line = 0x7f0200a8;
    public static final int quxiaokuang = 0x7f0200a9;
    public static final int radio = 0x7f0200aa;
    public static final int radio_banner_check = 0x7f0200ab;
    public static final int refresh_list_pull_down = 0x7f0200ac;
    public static final int refresh_list_release_up = 0x7f0200ad;
    public static final int remai = 0x7f0200ae;
    public static final int round_banner_orange = 0x7f0200af;
    public static final int rupin = 0x7f0200b0;
    public static final int saoma_text = 0x7f0200b1;
    public static final int saomabeijing = 0x7f0200b2;
    public static final int saomahou = 0x7f0200b3;
    public static final int saomaqian = 0x7f0200b4;
    public static final int saomiao = 0x7f0200b5;
    public static final int saomiao1 = 0x7f0200b6;
    public static final int saomiaotiao = 0x7f0200b7;
    public static final int scan_line = 0x7f0200b8;
    public static final int scan_mask = 0x7f0200b9;
    public static final int search_grid_selector_btn = 0x7f0200ba;
    public static final int selector_btn = 0x7f0200bb;
    public static final int send_post_add = 0x7f0200bc;
    public static final int shanchu = 0x7f0200bd;
    public static final int shezianniuyuan = 0x7f0200be;
    public static final int shezianyouwai = 0x7f0200bf;
    public static final int shioungsaomiaoxiaotu = 0x7f0200c0;
    public static final int shipin = 0x7f0200c1;
    public static final int shipinggoumai = 0x7f0200c2;
    public static final int shipinggoumai2 = 0x7f0200c3;
    public static final int shipingro = 0x7f0200c4;
    public static final int shouji = 0x7f0200c5;
    public static final int shoujibuzai = 0x7f0200c6;
    public static final int shousuo = 0x7f0200c7;
    public static final int shousuo2 = 0x7f0200c8;
    public static final int shuanchu = 0x7f0200c9;
    public static final int shurukuang = 0x7f0200ca;
    public static final int shurukuang2 = 0x7f0200cb;
    public static final int shuruyanzhengma = 0x7f0200cc;
    public static final int shuruyuanshimimakuang = 0x7f0200cd;
    public static final int shuruyuanshimimashurukuang = 0x7f0200ce;
    public static final int shuxian = 0x7f0200cf;
    public static final int shuziyou = 0x7f0200d0;
    public static final int shuzizhong = 0x7f0200d1;
    public static final int shuzizou = 0x7f0200d2;
    /**
     * These four sort_ names take 0xd3 through 0xd6 in name order: black before red, and high
     * before low. Code that picks one of them is choosing between four distinct ints.
     */
    public static final int sort_high_black = 0x7f0200d3;
    public static final int sort_high_red = 0x7f0200d4;
    public static final int sort_low_black = 0x7f0200d5;
    public static final int sort_low_red = 0x7f0200d6;
    public static final int sousuoanniu = 0x7f0200d7;
    public static final int sousuokuang = 0x7f0200d8;
    public static final int sousuotiao = 0x7f0200d9;
    /**
     * spash comes before splash_di because at the third character 'a' sorts below 'l'. Names that
     * differ by a single letter can still end up separated by other entries.
     */
    public static final int spash = 0x7f0200da;
    public static final int splash_di = 0x7f0200db;
    public static final int splash_qingwa = 0x7f0200dc;
    public static final int sptp = 0x7f0200dd;
    public static final int star = 0x7f0200de;
    public static final int star2 = 0x7f0200df;
    public static final int style_edt_boder = 0x7f0200e0;
    public static final int style_edt_no_boder = 0x7f0200e1;
    public static final int style_icon_un_click = 0x7f0200e2;
    public static final int style_take_picture = 0x7f0200e3;
    public static final int suosou = 0x7f0200e4;
    public static final int surukuang = 0x7f0200e5;
    public static final int tab_selector_activity = 0x7f0200e6;
    public static final int tab_selector_checked_bg = 0x7f0200e7;
    public static final int tab_selector_clientcenter = 0x7f0200e8;
    public static final int tab_selector_code = 0x7f0200e9;
    public static final int tab_selector_food = 0x7f0200ea;
    public static final int tab_selector_personal = 0x7f0200eb;
    public static final int tab_selector_tv_color = 0x7f0200ec;
    public static final int tangguo = 0x7f0200ed;
    public static final int tianjia = 0x7f0200ee;
    public static final int tianjiabai = 0x7f0200ef;
    public static final int tiaoguo = 0x7f0200f0;
    public static final int tiaoma = 0x7f0200f1;
    public static final int tiaomahou = 0x7f0200f2;
    public static final int tiaomaqian = 0x7f0200f3;
    public static final int tijiaohengxian = 0x7f0200f4;
    public static final int tijiaokuang = 0x7f0200f5;
    public static final int tishihenxian = 0x7f0200f6;
    public static final int tishishuxian = 0x7f0200f7;
    public static final int toggle = 0x7f0200f8;
    public static final int toggle_btn_unchecked = 0x7f0200f9;
    public static final int tongguo = 0x7f0200fa;
    public static final int tongguoqueding = 0x7f0200fb;
    public static final int touming = 0x7f0200fc;
    public static final int tousu = 0x7f0200fd;
    public static final int tousuanniu = 0x7f0200fe;
    public static final int touxiang = 0x7f0200ff;
    /**
     * tv_bg_orange is 0x100, index 256, the first index that needs three hex digits. The 16-bit
     * index field allows up to 0xffff, so this table uses only a small part of its range.
     */
    public static final int tv_bg_orange = 0x7f020100;
    /**
     * The umeng_socialize_ block runs from 0x101 through 0x150 without a break, which is 80
     * consecutive entries (0x150 − 0x101 + 1), because every name in it shares that prefix.
     */
    public static final int umeng_socialize_action_back = 0x7f020101;
    public static final int umeng_socialize_action_back_normals = 0x7f020102;
    public static final int umeng_socialize_action_back_select = 0x7f020103;
    public static final int umeng_socialize_at_button = 0x7f020104;
    public static final int umeng_socialize_at_normal = 0x7f020105;
    public static final int umeng_socialize_at_selected = 0x7f020106;
    public static final int umeng_socialize_bind_bg = 0x7f020107;
    public static final int umeng_socialize_button_blue = 0x7f020108;
    public static final int umeng_socialize_button_grey = 0x7f020109;
    public static final int umeng_socialize_button_grey_blue = 0x7f02010a;
    public static final int umeng_socialize_button_login = 0x7f02010b;
    public static final int umeng_socialize_button_login_normal = 0x7f02010c;
    public static final int umeng_socialize_button_login_pressed = 0x7f02010d;
    public static final int umeng_socialize_button_red = 0x7f02010e;
    public static final int umeng_socialize_button_red_blue = 0x7f02010f;
    public static final int umeng_socialize_button_white = 0x7f020110;
    public static final int umeng_socialize_button_white_blue = 0x7f020111;
    public static final int umeng_socialize_default_avatar = 0x7f020112;
    public static final int umeng_socialize_douban_off = 0x7f020113;
    public static final int umeng_socialize_douban_on = 0x7f020114;
    public static final int umeng_socialize_facebook = 0x7f020115;
    public static final int umeng_socialize_fetch_image = 0x7f020116;
    public static final int umeng_socialize_follow_check = 0x7f020117;
    public static final int umeng_socialize_follow_off = 0x7f020118;
    public static final int umeng_socialize_follow_on = 0x7f020119;
    public static final int umeng_socialize_google = 0x7f02011a;
    public static final int umeng_socialize_light_bar_bg = 0x7f02011b;
    public static final int umeng_socialize_light_bar_bg_pad = 0x7f02011c;
    public static final int umeng_socialize_location_ic = 0x7f02011d;
    public static final int umeng_socialize_location_off = 0x7f02011e;
    public static final int umeng_socialize_location_on = 0x7f02011f;
    public static final int umeng_socialize_nav_bar_bg = 0x7f020120;
    public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020121;
    public static final int umeng_socialize_oauth_check = 0x7f020122;
    public static final int umeng_socialize_oauth_check_off = 0x7f020123;
    public static final int umeng_socialize_oauth_check_on = 0x7f020124;
    public static final int umeng_socialize_qq_off = 0x7f020125;
    public static final int umeng_socialize_qq_on = 0x7f020126;
    public static final int umeng_socialize_qzone_off = 0x7f020127;
    public static final int umeng_socialize_qzone_on = 0x7f020128;
    public static final int umeng_socialize_refersh = 0x7f020129;
    public static final int umeng_socialize_renren_off = 0x7f02012a;
    public static final int umeng_socialize_renren_on = 0x7f02012b;
    public static final int umeng_socialize_search_icon = 0x7f02012c;
    public static final int umeng_socialize_shape_solid_black = 0x7f02012d;
    public static final int umeng_socialize_shape_solid_grey = 0x7f02012e;
    public static final int umeng_socialize_share_music = 0x7f02012f;
    public static final int umeng_socialize_share_pic = 0x7f020130;
    public static final int umeng_socialize_share_to_button = 0x7f020131;
    public static final int umeng_socialize_share_transparent_corner = 0x7f020132;
    public static final int umeng_socialize_share_video = 0x7f020133;
    public static final int umeng_socialize_shareboard_item_background = 0x7f020134;
    public static final int umeng_socialize_sidebar_normal = 0x7f020135;
    public static final int umeng_socialize_sidebar_selected = 0x7f020136;
    public static final int umeng_socialize_sidebar_selector = 0x7f020137;
    public static final int umeng_socialize_sina_off = 0x7f020138;
    public static final int umeng_socialize_sina_on = 0x7f020139;
    public static final int umeng_socialize_switchimage_choose = 0x7f02013a;
    public static final int umeng_socialize_switchimage_unchoose = 0x7f02013b;
    public static final int umeng_socialize_title_back_bt = 0x7f02013c;
    public static final int umeng_socialize_title_back_bt_normal = 0x7f02013d;
    public static final int umeng_socialize_title_back_bt_selected = 0x7f02013e;
    public static final int umeng_socialize_title_right_bt = 0x7f02013f;
    public static final int umeng_socialize_title_right_bt_normal = 0x7f020140;
    public static final int umeng_socialize_title_right_bt_selected = 0x7f020141;
    public static final int umeng_socialize_title_tab_button_left = 0x7f020142;
    public static final int umeng_socialize_title_tab_button_right = 0x7f020143;
    public static final int umeng_socialize_title_tab_left_normal = 0x7f020144;
    public static final int umeng_socialize_title_tab_left_pressed = 0x7f020145;
    public static final int umeng_socialize_title_tab_right_normal = 0x7f020146;
    public static final int umeng_socialize_title_tab_right_pressed = 0x7f020147;
    public static final int umeng_socialize_twitter = 0x7f020148;
    public static final int umeng_socialize_tx_off = 0x7f020149;
    public static final int umeng_socialize_tx_on = 0x7f02014a;
    public static final int umeng_socialize_wechat = 0x7f02014b;
    public static final int umeng_socialize_wechat_gray = 0x7f02014c;
    public static final int umeng_socialize_window_shadow_pad = 0x7f02014d;
    public static final int umeng_socialize_wxcircle = 0x7f02014e;
    public static final int umeng_socialize_wxcircle_gray = 0x7f02014f;
    public static final int umeng_socialize_x_button = 0x7f020150;
    /**
     * un_exists comes right after the umeng_socialize_ block, at 0x151, because "um" sorts before
     * "un".
     */
    public static final int un_exists = 0x7f020151;
    /**
     * The vpi__ names keep their double underscore as written. The seven of them occupy 0x152
     * through 0x158.
     */
    public static final int vpi__tab_indicator = 0x7f020152;
    public static final int vpi__tab_selected_focused_holo = 0x7f020153;
    public static final int vpi__tab_selected_holo = 0x7f020154;
    public static final int vpi__tab_selected_pressed_holo = 0x7f020155;
    public static final int vpi__tab_unselected_focused_holo = 0x7f020156;
    public static final int vpi__tab_unselected_holo = 0x7f020157;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f020158;
    /**
     * weitongguo, at 0x159, comes before weitongguoren, at 0x15a, because a name that is a prefix
     * of another sorts first.
     */
    public static final int weitongguo = 0x7f020159;
    public static final int weitongguoren = 0x7f02015a;
    public static final int weixin = 0x7f02015b;
    public static final int weixuanzhomg = 0x7f02015c;
    public static final int wenzikuang = 0x7f02015d;
    public static final int wuleiditu = 0x7f02015e;
    /**
     * The numbers in these names skip 3, but the indices do not: wuliu1 through wuliu7 take 0x15f
     * to 0x163 in a row. A digit in a name never predicts its index.
     */
    public static final int wuliu1 = 0x7f02015f;
    public static final int wuliu2 = 0x7f020160;
    public static final int wuliu4 = 0x7f020161;
    public static final int wuliu5 = 0x7f020162;
    public static final int wuliu6 = 0x7f020163;
    public static final int wuliu7 = 0x7f020164;
    /**
     * xiala is 0x165 and xiala_red is 0x166. The same shorter-name-first rule decides the order.
     */
    public static final int xiala = 0x7f020165;
    public static final int xiala_red = 0x7f020166;
    public static final int xiangcehengxian = 0x7f020167;
    public static final int xiangcekuang = 0x7f020168;
    public static final int xiangjifei = 0x7f020169;
    public static final int xiangqing = 0x7f02016a;
    public static final int xiankuang = 0x7f02016b;
    public static final int xiaye = 0x7f02016c;
    public static final int xin = 0x7f02016d;
    public static final int xinfeng = 0x7f02016e;
    /**
     * xingfeng is 0x16f, and its numbered forms 2, 4, 5 and 6 take 0x170 to 0x173. xingfeng_tag
     * comes last, at 0x174, because '_' sorts above every digit.
     */
    public static final int xingfeng = 0x7f02016f;
    public static final int xingfeng2 = 0x7f020170;
    public static final int xingfeng4 = 0x7f020171;
    public static final int xingfeng5 = 0x7f020172;
    public static final int xingfeng6 = 0x7f020173;
    public static final int xingfeng_tag = 0x7f020174;
    public static final int xingjibeijing = 0x7f020175;
    public static final int xinzi = 0x7f020176;
    public static final int xiugai = 0x7f020177;
    public static final int xlistview_loading = 0x7f020178;
    public static final int xuanxiangkuang = 0x7f020179;
    public static final int xuanzhe = 0x7f02017a;
    public static final int xuanzhe2 = 0x7f02017b;
    public static final int xuanzhe3 = 0x7f02017c;
    public static final int xuanzhe4 = 0x7f02017d;
    public static final int xuanzhediqu = 0x7f02017e;
    public static final int xuanzhong = 0x7f02017f;
    public static final int xuanzhongcart = 0x7f020180;
    public static final int xuanzhonggou = 0x7f020181;
    public static final int xuanzhongorder = 0x7f020182;
    public static final int yidengluweixuanzhong = 0x7f020183;
    public static final int yidengluxuanzhong = 0x7f020184;
    public static final int yijianboda = 0x7f020185;
    /**
     * yindao1 through yindao4 happen to be consecutive (0x186 to 0x189). That adjacency comes only
     * from name order, so deriving one from another by adding to the int relies on no other name
     * sorting between them.
     */
    public static final int yindao1 = 0x7f020186;
    public static final int yindao2 = 0x7f020187;
    public static final int yindao3 = 0x7f020188;
    public static final int yindao4 = 0x7f020189;
    public static final int yinliao = 0x7f02018a;
    public static final int you = 0x7f02018b;
    public static final int yuandian = 0x7f02018c;
    public static final int yuandianed = 0x7f02018d;
    /**
     * This is the last entry, 0x18e, which is index 398, so the table holds 399 values. A value
     * with type byte 0x02 above 0x7f02018e matches no field here.
     */
    public static final int zhucekuang = 0x7f02018e;
}
