/*
 * Holds only named int constants in one final class, with no methods, no instance fields and no
 * logic, so nothing runs or changes here. Every field is public static final int and set from an
 * integer literal, which makes each a compile-time constant: javac copies the number into every
 * class that reads it, so a value edited here reaches already-compiled callers only after they are
 * rebuilt. Being constants, the fields can serve as switch case labels, where two labels with
 * equal values are a compile error. Declaration order does not follow numeric order, so neighbours
 * in the source are not always neighbours in value.
 */
package com.aldarix.activity;

/**
 * Final, so it cannot be subclassed; with no constructor declared, Java supplies a public
 * no-argument one, but an instance holds nothing because every member is static. Fields are read
 * through the class name, for example R$id.decode, which yields 2131099671.
 */
public final class R$id {

	//zxing
	//手机生产二维码，部分源码
    public static final int encode_succeeded = 2131099675;
    /**
     * Together with encode_succeeded just above, the eight fields down to
     * search_book_contents_succeeded take the consecutive values 2131099674 to 2131099681. Only
     * the first two are out of numeric order: encode_succeeded is one more than encode_failed
     * (2131099675 - 2131099674 = 1).
     */
    public static final int encode_failed = 2131099674;
    public static final int launch_product_query = 2131099676;
    public static final int quit = 2131099677;
    public static final int restart_preview = 2131099678;
    public static final int return_scan_result = 2131099679;
    public static final int search_book_contents_failed = 2131099680;
    public static final int search_book_contents_succeeded = 2131099681;
    
    //扫面命令
    public static final int decode = 2131099671;
    /**
     * decode, decode_failed and decode_succeeded hold 2131099671, 2131099672 and 2131099673.
     * bottom and top below take 2131099668 and 2131099669, and auto_focus, declared near the end,
     * holds 2131099670, so with the block above every value from 2131099668 to 2131099681 is used.
     */
    public static final int decode_succeeded = 2131099673;
    public static final int decode_failed = 2131099672;
    public static final int top = 2131099669;
	public static final int bottom = 2131099668;

	//其他源码
    public static final int none = 2131099665;
    /**
     * none, triangle and underline hold 2131099665, 2131099666 and 2131099667 even though
     * underline is declared first, so value minus none gives 0, 1 or 2 for them; underline - none
     * = 2.
     */
    public static final int underline = 2131099667;
    public static final int triangle = 2131099666;
    public static final int left = 2131099662;
    public static final int right = 2131099663;
    public static final int popwindow_txt_title = 2131099664;
    /**
     * The seven fields from disabled to pullUpFromBottom are consecutive in declaration order,
     * 2131099648 up to 2131099654, each one more than the field before; both is 2131099651, three
     * above disabled.
     */
    public static final int disabled = 2131099648;
    public static final int pullFromStart = 2131099649;
    public static final int pullFromEnd = 2131099650;
    public static final int both = 2131099651;
    public static final int manualOnly = 2131099652;
    public static final int pullDownFromTop = 2131099653;
    public static final int pullUpFromBottom = 2131099654;
    public static final int flip = 2131099656;
    public static final int rotate = 2131099655;
    /**
     * webview, gridview and scrollview hold 2131099658, 2131099657 and 2131099659. Java names are
     * case-sensitive, so webView, gridView and scrollView1 further down are different fields with
     * other values.
     */
    public static final int webview = 2131099658;
    public static final int gridview = 2131099657;
    public static final int scrollview = 2131099659;
    /**
     * Each image-button field is one above its linear_ partner: imgbtn_weixin 2131099860 against
     * linear_imgbtn_weixin 2131099859, imgbtn_qq 2131099862 against linear_imgbtn_qq 2131099861.
     */
    public static final int imgbtn_weixin = 2131099860;
    public static final int linear_imgbtn_weixin = 2131099859;
    public static final int imgbtn_qq = 2131099862;
    public static final int linear_imgbtn_qq = 2131099861;
    /**
     * These five fields fill 2131099831 to 2131099835, layoutone lowest and ll highest; btn_phone
     * (2131099832) is one below btn_email (2131099833) though declared after it.
     */
    public static final int btn_email = 2131099833;
    public static final int btn_phone = 2131099832;
    public static final int ll = 2131099835;
    public static final int btn_requeson = 2131099834;
    public static final int layoutone = 2131099831;
    public static final int et_phone = 2131099967;
    public static final int pullToRefreshScrollView = 2131099726;
    public static final int huanying = 2131100198;
    public static final int btn_login = 2131099858;
    /**
     * A consecutive stretch starts here at 2131099918: touxiang is one above touxiang_layout, and
     * nicheng, declared later, holds 2131099920 between touxiang and score.
     */
    public static final int touxiang_layout = 2131099918;
    public static final int touxiang = 2131099919;
	/**
	 * The relativelayout_ fields are not evenly spaced: relativelayout_1 to relativelayout_4 step
	 * by two (2131099922, 2131099924, 2131099926, 2131099928), but relativelayout_5 is three on at
	 * 2131099931, with gengxin 2131099929 and zuixin 2131099930 between.
	 */
	public static final int relativelayout_1 = 2131099922;
	public static final int score = 2131099921;
    public static final int relativelayout_2 = 2131099924;
    public static final int mydingdan = 2131099923;
    public static final int relativelayout_3 = 2131099926;
    public static final int shezhi = 2131099927;
    public static final int relativelayout_4 = 2131099928;
    public static final int zuixin = 2131099930;
    public static final int relativelayout_5 = 2131099931;
    public static final int yonghuxuzhi = 2131099932;
    public static final int zhuxiao = 2131099933;
    /**
     * jiaocha, youxiu, lianghao and yiban fill 2131099957 to 2131099960, ordered youxiu, lianghao,
     * yiban, jiaocha by value; pingjiao_group holds 2131099956 and cha, declared later,
     * 2131099961.
     */
    public static final int jiaocha = 2131099960;
    public static final int et_context = 2131099771;
    public static final int pingjiao_group = 2131099956;
    public static final int lianghao = 2131099958;
    public static final int youxiu = 2131099957;
    public static final int yiban = 2131099959;
    public static final int pingjia_edit = 2131099963;
    /**
     * question_one, question_two and question_third run 2131099953 to 2131099955 in declaration
     * order, directly after btn_xiayibu at 2131099952.
     */
    public static final int question_one = 2131099953;
    public static final int question_two = 2131099954;
    public static final int question_third = 2131099955;
    public static final int phoneprolem = 2131099948;
    public static final int phoneemail = 2131099949;
    public static final int tv_nothing = 2131099947;
    /**
     * et_phone, iv_status, et_yanz, btn_yanz, et_pwd, et_rpwd and btn_register, plus view3 near
     * the end, use 2131099967 to 2131099974 one value apiece; view3 takes 2131099970, between
     * et_yanz and btn_yanz.
     */
    public static final int et_yanz = 2131099969;
    public static final int iv_status = 2131099968;
    public static final int btn_yanz = 2131099971;
    public static final int et_pwd = 2131099972;
    public static final int et_rpwd = 2131099973;
    public static final int btn_register = 2131099974;
    /**
     * toplayout_title, toplayout_back and toplayout_register hold 2131100273, 2131100274 and
     * 2131100276; fanhui takes 2131100275 in the gap and toplayout_maintop, declared later,
     * 2131100272.
     */
    public static final int toplayout_title = 2131100273;
    public static final int toplayout_back = 2131100274;
    public static final int toplayout_register = 2131100276;
    public static final int btn_pay = 2131099706;
    public static final int problem = 2131099946;
    public static final int email = 2131099945;
    public static final int btn_xiayibu = 2131099952;
    /**
     * Each _btn field is one below its _view: boy_btn 2131099940 and boy_view 2131099941, girl_btn
     * 2131099942 and girl_view 2131099943; sex and sex_radio take 2131099938 and 2131099939 before
     * them.
     */
    public static final int boy_view = 2131099941;
    public static final int boy_btn = 2131099940;
    public static final int girl_view = 2131099943;
    public static final int girl_btn = 2131099942;
    public static final int sex = 2131099938;
    public static final int nicheng = 2131099920;
    public static final int chongxie_btn = 2131099936;
    public static final int sex_radio = 2131099939;
    /**
     * These form three runs of three consecutive values, each a _layout field, the matching name
     * and a product_ field: changjia_layout 2131100054, changjia 2131100055, product_vender
     * 2131100056; chandi_layout 2131100057 to product_area 2131100059; shangbiao_layout 2131100060
     * to product_brand 2131100062.
     */
    public static final int chandi_layout = 2131100057;
    public static final int chandi = 2131100058;
    public static final int changjia_layout = 2131100054;
    public static final int changjia = 2131100055;
    public static final int shangbiao_layout = 2131100060;
    public static final int shangbiao = 2131100061;
    /**
     * In each pair the _edit field is one above its _layout: reason 2131100044/2131100045, money
     * 2131100046/2131100047, shuoming 2131100048/2131100049, so reason is lowest though money is
     * declared first.
     */
    public static final int money_layout = 2131100046;
    public static final int money_edit = 2131100047;
    public static final int reason_layout = 2131100044;
    public static final int reason_edit = 2131100045;
    public static final int shuoming_layout = 2131100048;
    public static final int shuoming_edit = 2131100049;
    public static final int sure_di = 2131100050;
    public static final int yuanemail = 2131100051;
    public static final int product_img = 2131100052;
    public static final int product_name = 2131100053;
    public static final int product_vender = 2131100056;
    public static final int product_area = 2131100059;
    public static final int product_time = 2131100065;
    public static final int product_brand = 2131100062;
    public static final int quan = 2131100073;
    /**
     * vPager and view_pager are separate constants, 2131100067 and 2131100066, so using one where
     * the other is meant yields a different int; neither equals viewpager, 2131099752.
     */
    public static final int vPager = 2131100067;
	public static final int view_pager = 2131100066;
	public static final int phone_linear = 2131100074;
    /**
     * delivery_del, delivery_name_phone, rel, delivery_editor and delivery_address fill 2131100075
     * to 2131100079 in that order, right after phone_linear at 2131100074.
     */
    public static final int delivery_name_phone = 2131100076;
    public static final int delivery_address = 2131100079;
    public static final int delivery_del = 2131100075;
    public static final int delivery_editor = 2131100078;
    public static final int rel = 2131100077;
    public static final int user = 2131100242;
    /**
     * totalPrice, zhifu and sureding hold 2131100016, 2131100018 and 2131100015; linear, a few
     * fields below, takes 2131100017 between totalPrice and zhifu.
     */
    public static final int totalPrice = 2131100016;
    public static final int zhifu = 2131100018;
    public static final int sureding = 2131100015;
    /**
     * The number-word names do not sort by the number they spell: by value the order is three
     * 2131099910, fore 2131099912, six 2131100014, two 2131100019, one 2131100029, five
     * 2131100032.
     */
    public static final int one = 2131100029;
    public static final int two = 2131100019;
	public static final int three = 2131099910;
    public static final int fore = 2131099912;
    public static final int five = 2131100032;
    public static final int six = 2131100014;
	public static final int gouwuche = 2131100131;
    public static final int scroll = 2131100026;
    public static final int linear = 2131100017;
    /**
     * linear_one to linear_two_text hold 2131100020 to 2131100025, linear_one_image being declared
     * near the end; in each group the image value is one above the container and the text one
     * above the image.
     */
    public static final int linear_one = 2131100020;
    public static final int dizhixian = 2131100028;
    public static final int linear_one_text = 2131100022;
    public static final int linear_two = 2131100023;
    public static final int linear_two_image = 2131100024;
    public static final int linear_two_text = 2131100025;
    public static final int dizhixiantwo = 2131100031;
    public static final int sure_order_list = 2131100027;
    public static final int choose_district = 2131099689;
    public static final int gv_activity = 2131099684;
    public static final int rl_layout = 2131100030;
    /**
     * sel_pic_cell and selected_del_but are consecutive at 2131100240 and 2131100241, just above
     * tv_change 2131100239, and far from selected_pic and selected_pic_layout at 2131100331 and
     * 2131100332.
     */
    public static final int sel_pic_cell = 2131100240;
    public static final int selected_del_but = 2131100241;
    public static final int rl_change = 2131099713;
    public static final int tv_text = 2131099700;
    public static final int tv_change = 2131100239;
    public static final int user_exists = 2131099852;
    public static final int rg_tab = 2131100068;
    public static final int xiangqing = 2131100257;
    public static final int items = 2131100255;
    /**
     * The kefu and tousu fields run in parallel, each tousu value four above its kefu partner:
     * layout_kefu 2131099763 and layout_tousu 2131099767, kefu_info 2131099764 and tousu_info
     * 2131099768, tv_telNum1 2131099765 and tv_telNum2 2131099769, kefu_phone 2131099766 and
     * tousu_phone 2131099770.
     */
    public static final int layout_kefu = 2131099763;
    
    public static final int kefu_phone = 2131099766;
    public static final int wuliu = 2131099753;
    public static final int kefu_info = 2131099764;
    /**
     * The digit in the imageView names gives no spacing: imageView2 - imageView1 is 2131099708 -
     * 2131099707 = 1, but imageView3 - imageView2 is 2131099863 - 2131099708 = 155.
     */
    public static final int imageView3 = 2131099863;
 
    public static final int layout_tousu = 2131099767;
    
    public static final int tousu_phone = 2131099770;
    public static final int tousu_info = 2131099768;
    /**
     * check_name, check_num, huowu, huo_name, sureyuan, huo_xiang and checkliang fill 2131099754
     * to 2131099760 in that order, so sureyuan lies between huo_name and huo_xiang.
     */
    public static final int sureyuan = 2131099758;
    public static final int tijiao_btn = 2131099775;
    public static final int wv_context = 2131099776;
    public static final int goumai1 = 2131099778;
    public static final int goumai2 = 2131099779;
    public static final int product_detail_listview = 2131099780;
    public static final int edit_email = 2131099781;
    
    /**
     * edit_email, edit_yanz, btn_getcode, btn_determine, obtain, obtain2, yanzhengma_edit and
     * huoqu_btn cover 2131099781 to 2131099788 in that order, so btn_getcode is one below
     * btn_determine though declared after it.
     */
    public static final int yanzhengma_edit = 2131099787;
    public static final int huoqu_btn = 2131099788;
    public static final int btn_determine = 2131099784;
  
    public static final int btn_getcode = 2131099783;
    public static final int obtain = 2131099785;

    public static final int obtain2 = 2131099786;
  
    public static final int buttons = 2131100156;
  
    /**
     * negativeButton and positiveButton are adjacent, 2131100163 and 2131100164, but
     * negativeButton2 2131100152 and positiveButton2 2131100157 are five apart, so the pairs share
     * no offset: 164 - 157 = 7 while 163 - 152 = 11 in the last digits.
     */
    public static final int negativeButton = 2131100163;
   
    public static final int positiveButton = 2131100164;
    public static final int edit_account_number = 2131099830;

    public static final int tv_address = 2131099789;
    public static final int view1 = 2131099791;

    /**
     * tv_integral and tv_integral_go hold 2131099794 and 2131099797, while tv_integral_go1 is far
     * off at 2131100234, so a trailing 1 does not mark a neighbouring value.
     */
    public static final int tv_integral = 2131099794;
    public static final int tv_integral_go = 2131099797;
    public static final int view2 = 2131099796;
    public static final int tv_pay_for = 2131099798;

    public static final int qingback = 2131100141;
    public static final int qingchu = 2131100142;
    public static final int degree_grid = 2131100143;
    
    public static final int iv_line = 2131100138;
    
    /**
     * list_title_money belongs to eight list_title values filling 2131100123 to 2131100130:
     * list_title, _hou, _xia, _yuan, _money, _pinglun, _sal, _xian in rising order, the others
     * declared near the end.
     */
    public static final int list_title_money = 2131100127;
   
    
    public static final int buy_detail = 2131099748;

    public static final int bottom_btn = 2131099746;

    /**
     * comment_listview 2131100303 follows back 2131100300, comment_all_number 2131100301 and
     * comment_with_image_number 2131100302, and precedes details_degree_statify and
     * details_comment_content at 2131100304 and 2131100305.
     */
    public static final int comment_listview = 2131100303;
   
    public static final int jianguo = 2131100307;
    public static final int hsl_view = 2131100292;
 
    public static final int btns = 2131099777;
    /**
     * The cart_ fields run from cart_number 2131100100 to cart_listview 2131100111, with
     * cart_detail at 2131100104 and choose_all at 2131100108 inside the run; cart_price is
     * therefore two above cart_name.
     */
    public static final int cart_number = 2131100100;
    public static final int cart_choose = 2131100101;
    public static final int cart_product_image = 2131100102;
    public static final int cart_name = 2131100103;
    public static final int cart_price = 2131100105;
    public static final int cart_increase = 2131100106;
    public static final int cart_add = 2131100107;
    public static final int cart_listview = 2131100111;
    public static final int cart_total_money = 2131100109;
    public static final int cart_should_pay_money = 2131100110;

    public static final int listView = 2131100352;

    /**
     * Each radioN equals 2131100294 + N, so radio3, declared near the end, is 2131100294 + 3 =
     * 2131100297 and radio5 is 2131100299.
     */
    public static final int radio0 = 2131100294;

   /**
    * The opreate_ values run against their names: opreate_four 2131100288, opreate_three
    * 2131100289, opreate_one 2131100290, opreate_two 2131100291.
    */
   public static final int opreate_one = 2131100290;
   
    public static final int opreate_four = 2131100288;
    public static final int order_listview = 2131100244;
    /**
     * order_state to order_total_price take 2131100280 to 2131100287 in declaration order, each
     * one above the last; order_listview is outside this run at 2131100244.
     */
    public static final int order_state = 2131100280;
    public static final int order_image = 2131100281;
    public static final int order_name = 2131100282;
    public static final int order_price = 2131100283;
    public static final int order_number = 2131100284;
    public static final int order_detail = 2131100285;
    public static final int order_total_number = 2131100286;
    public static final int order_total_price = 2131100287;
   
    /**
     * delivery_listview 2131100249 is far from the other delivery_ fields, which cluster at
     * 2131099685 to 2131099691 and 2131100075 to 2131100079, so a shared prefix says nothing about
     * the value.
     */
    public static final int delivery_listview = 2131100249;
    
    public static final int layout = 2131099800;
    public static final int baocun = 2131099944;
    public static final int item_linear = 2131100202;
    public static final int complete = 2131100147;

    /**
     * gridView is a different field from gridview above, holding 2131100205 rather than
     * 2131099657; it is one above home_links_text 2131100204.
     */
    public static final int gridView = 2131100205;
    /**
     * jilu and lishi open a run at 2131100000 and 2131100001 that continues through phone_waring,
     * zhanghao, pwd_one, pwd_two, mimashezhi, mibaoyouxiang, mibaowenti, changephone and the
     * default_ fields up to default_address at 2131100013.
     */
    public static final int jilu = 2131100000;
    public static final int lishi = 2131100001;
   
    public static final int input_edit = 2131100039;
 
    public static final int rg_change = 2131100293;
    public static final int select = 2131100161;
  
    /**
     * preview_view and viewfinder_view are consecutive at 2131100324 and 2131100325;
     * viewfinderview (2131099750) and surfaceview (2131099749) are different fields, so the
     * underscored and run-together spellings cannot stand in for each other.
     */
    public static final int preview_view = 2131100324;
    public static final int viewfinder_view = 2131100325;
  

    public static final int negativeButton2 = 2131100152;
   
    /**
     * content and message hold 2131100158 and 2131100159, choosetext 2131100162; choose and select
     * fill 2131100160 and 2131100161 between them.
     */
    public static final int content = 2131100158;
    public static final int message = 2131100159;
    public static final int choosetext = 2131100162;
    public static final int btn_comment = 2131100086;
    public static final int btn_rlogin = 2131100087;
    public static final int shuru_edit = 2131100155;
    public static final int shurutishi = 2131100154;
    /**
     * With itemText declared later, these seven fields fill 2131100264 to 2131100271: qxdd,
     * fukuan, pingjia, ckwl, delete, itemText, tuihuo, qrsh in rising order.
     */
    public static final int ckwl = 2131100267;
    public static final int fukuan = 2131100265;
    public static final int pingjia = 2131100266;
    public static final int qxdd = 2131100264;
    public static final int tuihuo = 2131100270;
    public static final int qrsh = 2131100271;
    public static final int delete = 2131100268;
    public static final int toplayout_maintop = 2131100272;
    public static final int guanbi = 2131100168;
    public static final int title = 2131099694;
    public static final int progress = 2131100166;
    /**
     * The select_from_ fields are consecutive but not in declaration order: select_from_shot
     * 2131100277, select_from_gallery 2131100278, select_from_cancel 2131100279.
     */
    public static final int select_from_gallery = 2131100278;
    public static final int select_from_shot = 2131100277;
    public static final int select_from_cancel = 2131100279;
    /**
     * Five triples start here, each an order_ field, its _text and its _view on consecutive
     * values: quan 2131099878 to 2131099880, fu to 2131099883, fa to 2131099886, shou to
     * 2131099889, ping to 2131099892; quan_text and quan_view are declared near the end.
     */
    public static final int order_quan = 2131099878;
    public static final int order_fu = 2131099881;
    public static final int fu_text = 2131099882;
    public static final int fu_view = 2131099883;
    public static final int order_fa = 2131099884;
    public static final int fa_text = 2131099885;
    public static final int fa_view = 2131099886;
    public static final int order_shou = 2131099887;
    public static final int shou_text = 2131099888;
    public static final int shou_view = 2131099889;
    public static final int order_ping = 2131099890;
    public static final int ping_text = 2131099891;
    public static final int ping_view = 2131099892;
    /**
     * sail, order_money (declared later), really_money, yun and yun_money take 2131099893 to
     * 2131099897 in that order.
     */
    public static final int sail = 2131099893;
    public static final int really_money = 2131099895;
    public static final int yun = 2131099896;
    public static final int yun_money = 2131099897;
    public static final int user_name = 2131099899;
    public static final int user_phone = 2131099900;
    public static final int rlout_wuliu = 2131099902;
    public static final int suer_dizi = 2131099901;
    public static final int sure_baoguo = 2131099904;
    public static final int tupian = 2131099903;
    /**
     * home_search 2131099984 and search_edit 2131099985 open a run ending at search_listview
     * 2131099999; between them four triples each put a linear_ field, a category_ field and a _bg
     * field on consecutive values, for example linear_price 2131099993, category_price 2131099994,
     * price_bg 2131099995.
     */
    public static final int home_search = 2131099984;
    public static final int linear_category_star = 2131099987;
    public static final int star_bg = 2131099989;
    public static final int linear_category_sales_volume = 2131099990;
    public static final int sales_volume_bg = 2131099992;
    public static final int linear_price = 2131099993;
    public static final int price_bg = 2131099995;
    public static final int linear_district = 2131099996;
    public static final int district_bg = 2131099998;
    public static final int search_listview = 2131099999;
    public static final int rl_price = 2131099908;
    public static final int sure_tiem = 2131099905;
    public static final int home_top_title = 2131099826;
    public static final int home_title = 2131099827;
    public static final int product_listview = 2131099828;
    /**
     * edit_productName, edit_factory and edit_address run upward from 2131099846, while jubao_info
     * 2131099845, paizhao 2131099844 and photoLinear 2131099843 above them run downward in
     * declaration order.
     */
    public static final int edit_productName = 2131099846;
    public static final int edit_factory = 2131099847;
    public static final int edit_address = 2131099848;
    public static final int jubao_info = 2131099845;
    public static final int paizhao = 2131099844;
    public static final int photoLinear = 2131099843;
    /**
     * From llout_wy 2131099699 to tv_context 2131099709 the digits run against the values:
     * textView1 2131099705 is above textView2 2131099702, and radioButton1 2131099704 above
     * radioButton2 2131099701.
     */
    public static final int llout_wy = 2131099699;
    public static final int textView1 = 2131099705;
    public static final int radioButton1 = 2131099704;
    public static final int radioButton2 = 2131099701;
    public static final int textView2 = 2131099702;
    public static final int imageView1 = 2131099707;
    public static final int tv_context = 2131099709;
    public static final int llout_alipay = 2131099703;
    /**
     * linearLayout1 2131099711, linearLayout2 2131099716 and linearLayout3 2131099719 are spaced
     * unevenly, with express_neme1, rl_change, et_express_neme and vi_down between the first two.
     */
    public static final int linearLayout2 = 2131099716;
    public static final int vi_down = 2131099715;
    public static final int linearLayout3 = 2131099719;
    public static final int linearLayout1 = 2131099711;
    public static final int express_neme1 = 2131099712;
    public static final int et_express_neme = 2131099714;
    public static final int btn_submit = 2131099725;
    public static final int express_neme2 = 2131099717;
    public static final int et_express_order = 2131099718;
    /**
     * telephone, iv_colse and iv_submit hold 2131099724, 2131099722 and 2131099723, while
     * btn_submit, declared before them, holds 2131099725, the highest of the four.
     */
    public static final int telephone = 2131099724;
    public static final int iv_colse = 2131099722;
    public static final int iv_submit = 2131099723;
    /**
     * Four nav_ triples sit on consecutive values: nav_tuwen 2131099728, tuwen_text, image_one;
     * nav_video from 2131099731; nav_product from 2131099734; nav_company from 2131099737, so each
     * nav_ value is three above the one before.
     */
    public static final int nav_product = 2131099734;
    public static final int product_text = 2131099735;
    public static final int nav_tuwen = 2131099728;
    public static final int tuwen_text = 2131099729;
    public static final int nav_video = 2131099731;
    public static final int video_text = 2131099732;
    public static final int nav_company = 2131099737;
    public static final int company_text = 2131099738;
    public static final int time = 2131099742;
    public static final int web = 2131099744;
    public static final int company = 2131099743;
    public static final int image_share = 2131099745;
    public static final int queding = 2131099747;
    public static final int tv_brand = 2131100220;
    public static final int huowu = 2131099756;
    public static final int huo_name = 2131099757;
    public static final int huo_xiang = 2131099759;
    public static final int checkliang = 2131099760;
    public static final int scrollView1 = 2131099761;
    public static final int check_name = 2131099754;
    public static final int check_num = 2131099755;
    /**
     * surfaceview 2131099749 is one below viewfinderview 2131099750, just under evaluation_title
     * 2131099751 and viewpager 2131099752.
     */
    public static final int viewfinderview = 2131099750;
    public static final int surfaceview = 2131099749;
    
    
    //快递下单部分源码
    public static final int iv_showimg = 2131099721;
    public static final int iv_img = 2131100334;
    public static final int tv_name = 2131100221;
    public static final int tv_time = 2131099917;
    public static final int tv_delete = 2131100231;
    public static final int iv_sweep = 2131100218;
    
    
    //首页的apdaer中的xml的源码
    public static final int home_user_layout = 2131100206;
    public static final int home_user_icon = 2131100207;
    public static final int home_user_sex = 2131100208;
    public static final int home_list_cell_with_layout = 2131100209;
    public static final int home_list_cell_username = 2131100210;
    public static final int home_list_cell_date = 2131100211;
    public static final int home_list_cell_num = 2131100212;
    public static final int home_list_cell_title = 2131100213;
    public static final int home_list_cell_summary = 2131100214;
    public static final int home_list_cell_lin = 2131100216;
    public static final int imageView2 = 2131099708;
    public static final int iv_pic = 2131100219;
    public static final int home_links_image = 2131100203;
    public static final int home_links_text = 2131100204;

	public static final int webView = 2131100376;
	public static final int progress_bar_parent = 2131100377;
	public static final int umeng_xp_ScrollView = 2131100367;
	public static final int umeng_socialize_ucenter_info = 2131100404;
	/**
	 * alert_body, alert_footer and alert_button hold 2131100356 to 2131100358, and the seven bind_
	 * fields after them continue without a gap from 2131100359 to 2131100365.
	 */
	public static final int umeng_socialize_alert_body = 2131100356;
	public static final int umeng_socialize_alert_footer = 2131100357;
	public static final int umeng_socialize_alert_button = 2131100358;
	public static final int umeng_socialize_bind_qzone = 2131100359;
	public static final int umeng_socialize_bind_tel = 2131100360;
	public static final int umeng_socialize_bind_sina = 2131100361;
	public static final int umeng_socialize_bind_renren = 2131100362;
	public static final int umeng_socialize_bind_douban = 2131100363;
	public static final int umeng_socialize_bind_no_tip = 2131100364;
	public static final int umeng_socialize_bind_cancel = 2131100365;
	/**
	 * about_version_code holds 2131099682, one above search_book_contents_succeeded.
	 */
	public static final int about_version_code = 2131099682;
	public static final int viewGroup = 2131100312;
	public static final int fl_inner = 2131100313;
	/**
	 * tips, include1, llout_pic, iv_saomiao and iv_tiaoma fill 2131100326 to 2131100330, llout_pic
	 * lowest though declared third; the next three continue from 2131100331 in the reverse of
	 * their declaration order.
	 */
	public static final int tips = 2131100327;
	public static final int include1 = 2131100328;
	public static final int llout_pic = 2131100326;
	public static final int iv_saomiao = 2131100329;
	public static final int iv_tiaoma = 2131100330;
	public static final int imagezoomdialog_view_switcher = 2131100333;
	public static final int selected_pic_layout = 2131100332;
	public static final int selected_pic = 2131100331;

    /**
     * These fields and img_name fill 2131100314 to 2131100323. The two groups order their parts
     * differently: for refresh, image 2131100314 precedes progress 2131100315; for load, progress
     * 2131100319 precedes image 2131100320.
     */
    public static final int pull_to_refresh_header = 2131100318;
    public static final int pull_to_refresh_progress = 2131100315;
    public static final int pull_to_refresh_image = 2131100314;
    public static final int pull_to_refresh_text = 2131100316;
    public static final int pull_to_refresh_sub_text = 2131100317;
    public static final int pull_to_load_progress = 2131100319;
    public static final int pull_to_load_image = 2131100320;
    public static final int pull_to_load_text = 2131100321;
    public static final int pull_to_refresh_updated_at = 2131100322;
    public static final int positiveButton2 = 2131100157;
    public static final int tishi_titles = 2131100167;
    /**
     * The fourteen version_ fields take exactly 2131100169 to 2131100182; each txt_hint_ field is
     * one below its txt_ partner, for example 2131100173 and 2131100174 for the old version pair.
     */
    public static final int version_check_btn_cancel = 2131100180;
    public static final int version_check_btn_update = 2131100179;
    public static final int version_check_progress = 2131100170;
    public static final int version_check_txt_down_hint = 2131100171;
    public static final int version_lly_check_result = 2131100172;
    public static final int version_check_txt_old_version = 2131100174;
    public static final int version_check_txt_hint_old_version = 2131100173;
    public static final int version_check_txt_hint_new_version = 2131100175;
    public static final int version_check_txt_new_version = 2131100176;
    public static final int version_check_txt_hint_desc = 2131100177;
    public static final int version_check_txt_desc = 2131100178;
    public static final int version_lly_check_down = 2131100169;
    public static final int version_lly_check = 2131100181;
    public static final int version_txt_check = 2131100182;
    public static final int txt_type = 2131100184;
    public static final int iv_address = 2131099790;
    public static final int tv_ems_name = 2131100185;
    public static final int img_name = 2131100323;
    
    public static final int hujiao = 2131100153;
    public static final int fanhui = 2131100275;

	public static final int rl_picture = 2131100227;
	public static final int iv_arrive = 2131100137;
    
    //搜索
    public static final int slideBar = 2131100353;
    public static final int iv_search = 2131100217;

    public static final int tvCancel = 2131100165;

    /**
     * FILL and STROKE are declared opposite to their values, 2131099661 and 2131099660, and lie in
     * the run that starts at disabled.
     */
    public static final int FILL = 2131099661;
    public static final int STROKE = 2131099660;
    public static final int action_settings = 2131100442;
    public static final int add_cart = 2131099823;
    public static final int add_food_cart = 2131100310;
    public static final int add_pic = 2131100070;
    public static final int add_pic_layout = 2131100069;
    public static final int address_add = 2131099695;
    public static final int address_is_default = 2131099692;
    public static final int address_listview = 2131099697;
    public static final int adr_day = 2131100247;
    public static final int adr_name = 2131100246;
    public static final int adr_time = 2131100248;
    /**
     * The album_ fields split into two runs: the grid_icon, grid_check_layout, grid_check,
     * list_icon, list_text and list_num fields take 2131100080 to 2131100085, while album_list and
     * album_grid hold 2131100148 and 2131100149.
     */
    public static final int album_grid = 2131100149;
    public static final int album_grid_check = 2131100082;
    public static final int album_grid_check_layout = 2131100081;
    public static final int album_grid_icon = 2131100080;
    public static final int album_list = 2131100148;
    public static final int album_list_icon = 2131100083;
    public static final int album_list_num = 2131100085;
    public static final int album_list_text = 2131100084;
    public static final int all = 2131099849;
    public static final int auto_focus = 2131099670;
    public static final int back = 2131100300;
    public static final int backforward = 2131099850;
    /**
     * banner 2131099805 lies in a run from definedview 2131099801 to add_cart 2131099823 that also
     * includes text_page, buy_now, inc, center, comment_level, yuan and the product and detail
     * fields.
     */
    public static final int banner = 2131099805;
    public static final int banner_viewpager = 2131100199;
    public static final int bei = 2131099980;
    public static final int btn_problem = 2131099875;
    public static final int btn_queding = 2131099865;
    public static final int btn_regenter = 2131099693;
    public static final int buy_now = 2131099803;
    public static final int cart_detail = 2131100104;
    public static final int category_district = 2131099997;
    public static final int category_linear = 2131099986;
    public static final int category_listview = 2131100112;
    public static final int category_price = 2131099994;
    public static final int category_sales_volume = 2131099991;
    public static final int category_star = 2131099988;
    public static final int center = 2131099806;
    public static final int cha = 2131099961;
    public static final int changephone = 2131100009;
    public static final int choose = 2131100160;
    public static final int choose_all = 2131100108;
    public static final int choose_item_linear = 2131100071;
    public static final int choose_name = 2131100139;
    public static final int ck_red = 2131099978;
    public static final int comment_all_number = 2131100301;
    public static final int comment_degree = 2131100117;
    public static final int comment_level = 2131099807;
    public static final int comment_with_image_number = 2131100302;
    public static final int context_tiaomao = 2131100038;
    public static final int custom_album_pic = 2131100150;
    public static final int datetime = 2131100064;
    public static final int datetime_layout = 2131100063;
    /**
     * default_name, default_number, default_ and default_address hold 2131100010 to 2131100013 in
     * that order, so default_ is two above default_name.
     */
    public static final int default_ = 2131100012;
    public static final int default_address = 2131100013;
    public static final int default_name = 2131100010;
    public static final int default_number = 2131100011;
    public static final int definedview = 2131099801;
    /**
     * delivery_name, delivery_contact_phone and delivery_district hold 2131099685 to 2131099687;
     * sure_text, choose_district and the two delivery_detail_ fields continue to 2131099691.
     */
    public static final int delivery_contact_phone = 2131099686;
    public static final int delivery_detail_address = 2131099690;
    public static final int delivery_detail_postman = 2131099691;
    public static final int delivery_district = 2131099687;
    public static final int delivery_name = 2131099685;
    public static final int detail_comment = 2131099815;
    public static final int detail_product_price = 2131099812;
    public static final int detail_product_red_del = 2131099813;
    /**
     * details_degree_statify and details_comment_content follow comment_listview; details_user,
     * details_time, details_manyi and details_xiangxi form a separate run at 2131100186 to
     * 2131100189.
     */
    public static final int details_comment_content = 2131100305;
    public static final int details_degree_statify = 2131100304;
    public static final int details_go = 2131099822;
    public static final int details_manyi = 2131100188;
    public static final int details_product_name = 2131099808;
    public static final int details_time = 2131100187;
    public static final int details_user = 2131100186;
    public static final int details_xiangxi = 2131100189;
    public static final int dingdanlist = 2131100196;
    public static final int district_del = 2131100140;
    public static final int district_gridview = 2131100072;
    public static final int dizhi = 2131099925;
    public static final int dizhiquan = 2131100243;
    /**
     * edit_email2, btn_queding, email2_textview and update_btn run 2131099864 to 2131099867; after
     * mibao_tishi at 2131099868 the fields alternate, probleone 2131099869 with problem1
     * 2131099870, up to problethree 2131099873 with problem3 2131099874.
     */
    public static final int edit_email2 = 2131099864;
    public static final int edit_number = 2131099950;
    public static final int edit_yanz = 2131099782;
    public static final int email2_textview = 2131099866;
    public static final int evaluation_ping = 2131100194;
    public static final int evaluation_shai = 2131100195;
    public static final int evaluation_title = 2131099751;
    public static final int exception = 2131099799;
    public static final int fahuodi = 2131100183;
    public static final int fengexian1 = 2131100093;
    public static final int float_id = 2131100099;
    /**
     * foodName 2131100091 and food_name 2131100114 are separate fields; foodName sits with
     * fooddetails, foodimg, foodinfo and foodprice at 2131100088 to 2131100092, food_name with
     * food_image, food_remark and food_price at 2131100113 to 2131100116.
     */
    public static final int foodName = 2131100091;
    public static final int food_addcart = 2131100120;
    public static final int food_already_sale = 2131100119;
    public static final int food_comment = 2131100118;
    public static final int food_guige = 2131100309;
    public static final int food_image = 2131100113;
    public static final int food_listview = 2131099829;
    public static final int food_name = 2131100114;
    public static final int food_pager = 2131100311;
    public static final int food_price = 2131100116;
    public static final int food_remark = 2131100115;
    public static final int fooddetails = 2131100088;
    public static final int foodimg = 2131100089;
    public static final int foodinfo = 2131100090;
    public static final int foodprice = 2131100092;
    public static final int gengxin = 2131099929;
    public static final int header = 2131100366;
    public static final int home_cell_img = 2131100121;
    public static final int ic_title = 2131099698;
    public static final int image = 2131100258;
    public static final int imageView4 = 2131099975;
    public static final int imageView5 = 2131099976;
    public static final int image_four = 2131099739;
    public static final int image_one = 2131099730;
    public static final int image_three = 2131099736;
    public static final int image_two = 2131099733;
    public static final int imagetu = 2131100122;
    public static final int img_fan = 2131099982;
    public static final int inc = 2131099804;
    public static final int indicator = 2131100200;
    public static final int itemText = 2131100269;
    public static final int item_left = 2131100250;
    public static final int iv_back = 2131099966;
    public static final int iv_barcode = 2131100040;
    public static final int iv_paizao = 2131099720;
    public static final int iv_product = 2131099792;
    public static final int iv_scan = 2131100041;
    /**
     * jian 2131100096, shuzi 2131100097 and jia 2131100098 are consecutive, so shuzi lies between
     * them even though jia is declared first.
     */
    public static final int jia = 2131100098;
    public static final int jian = 2131100096;
    public static final int line = 2131100215;
    public static final int linear_comment_image = 2131100306;
    public static final int linear_one_image = 2131100021;
    public static final int list_title = 2131100123;
    public static final int list_title_hou = 2131100124;
    public static final int list_title_pinglun = 2131100128;
    public static final int list_title_sal = 2131100129;
    public static final int list_title_xia = 2131100125;
    public static final int list_title_xian = 2131100130;
    public static final int list_title_yuan = 2131100126;
    public static final int ll_start = 2131100225;
    public static final int llout_add = 2131099762;
    public static final int llout_input = 2131099965;
    public static final int llout_mid = 2131099962;
    public static final int login_name = 2131099853;
    public static final int login_pwd = 2131099855;
    public static final int login_relative = 2131099851;
    public static final int lv_business_list = 2131100151;
    public static final int lv_integral = 2131099964;
    public static final int main_bottom = 2131099727;
    public static final int menu_settings = 2131100441;
    public static final int mibao_tishi = 2131099868;
    public static final int mibaowenti = 2131100008;
    public static final int mibaoyouxiang = 2131100007;
    public static final int mimashezhi = 2131100006;
    public static final int money = 2131099913;
    public static final int myorder_title = 2131099876;
    public static final int myorder_viewpager = 2131099877;
    public static final int name = 2131100259;
    public static final int nicheng_edit = 2131099937;
    public static final int nicheng_layout = 2131099935;
    public static final int number1 = 2131100261;
    public static final int number2 = 2131100262;
    public static final int opreate_three = 2131100289;
    public static final int opreate_two = 2131100291;
    public static final int order_money = 2131099894;
    public static final int phone = 2131099951;
    public static final int phone_waring = 2131100002;
    /**
     * Each picker_txt_hint_ field is one below its picker_dt_ partner: date hint 2131100418 and
     * date 2131100419, time hint 2131100420 and time 2131100421.
     */
    public static final int picker_dt_date = 2131100419;
    public static final int picker_dt_time = 2131100421;
    public static final int picker_txt_hint_date = 2131100418;
    public static final int picker_txt_hint_time = 2131100420;
    public static final int popwindow_img_icon = 2131100238;
    public static final int popwindow_list_content_view = 2131100424;
    public static final int price1 = 2131100260;
    public static final int price2 = 2131100263;
    public static final int problem1 = 2131099870;
    public static final int problem2 = 2131099872;
    public static final int problem3 = 2131099874;
    public static final int problem_find = 2131099983;
    public static final int probleone = 2131099869;
    public static final int problethree = 2131099873;
    public static final int probletwo = 2131099871;
    public static final int product_comment_all = 2131099821;
    public static final int product_comment_content = 2131099819;
    public static final int product_comment_degree_satificy = 2131099818;
    public static final int product_comment_number = 2131099814;
    public static final int product_comment_time = 2131099817;
    public static final int product_comment_username = 2131099816;
    public static final int product_guige = 2131099810;
    public static final int product_remark = 2131099809;
    public static final int product_type_logo = 2131100308;
    public static final int pwd_one = 2131100004;
    public static final int pwd_two = 2131100005;
    public static final int quan_text = 2131099879;
    public static final int quan_view = 2131099880;
    public static final int radio1 = 2131100295;
    public static final int radio2 = 2131100296;
    public static final int radio3 = 2131100297;
    public static final int radio4 = 2131100298;
    public static final int radio5 = 2131100299;
    public static final int realtabcontent = 2131099836;
    /**
     * refresh_list_bottom_txt_hint 2131100422 is the lowest refresh_list_ value;
     * popwindow_list_content_view 2131100424 falls inside that run, and it ends at
     * refresh_list_header_txt_last_update 2131100428.
     */
    public static final int refresh_list_bottom_txt_hint = 2131100422;
    public static final int refresh_list_header_img_pull_down = 2131100425;
    public static final int refresh_list_header_progressbar = 2131100423;
    public static final int refresh_list_header_txt_hint = 2131100426;
    public static final int refresh_list_header_txt_hint_update_time = 2131100427;
    public static final int refresh_list_header_txt_last_update = 2131100428;
    public static final int reg_nameblow = 2131099854;
    public static final int relate_comment = 2131099820;
    public static final int rg_banner_icon = 2131100201;
    public static final int rl_context = 2131100232;
    public static final int search_cancel = 2131099981;
    public static final int search_edit = 2131099985;
    public static final int search_text = 2131100351;
    public static final int section = 2131100349;
    public static final int send_post_add = 2131099773;
    public static final int send_post_layout = 2131099772;
    public static final int show_pic = 2131099774;
    public static final int shuliang = 2131099909;
    public static final int shuliang_layout = 2131100094;
    public static final int shuliangkuang = 2131100095;
    public static final int shuzi = 2131100097;
    public static final int split = 2131099683;
    public static final int start_btn = 2131100439;
    /**
     * The start fields descend as their names count up: startone 2131100136, startotwo 2131100135,
     * startthree 2131100134, startfor 2131100133, startfive 2131100132, so startone - startfive is
     * 4.
     */
    public static final int startfive = 2131100132;
    public static final int startfor = 2131100133;
    public static final int startone = 2131100136;
    public static final int startotwo = 2131100135;
    public static final int startthree = 2131100134;
    public static final int status = 2131100256;
    public static final int suer_bian = 2131099914;
    public static final int suer_tiem = 2131099916;
    public static final int sure_text = 2131099688;
    public static final int suretext = 2131099907;
    public static final int suretu = 2131099906;
    /**
     * Each tab_rb_N equals tab_rg_menu plus N: tab_rg_menu 2131099837, tab_rb_1 2131099838,
     * tab_rb_5 2131099842.
     */
    public static final int tab = 2131099824;
    public static final int tab_rb_1 = 2131099838;
    public static final int tab_rb_2 = 2131099839;
    public static final int tab_rb_3 = 2131099840;
    public static final int tab_rb_4 = 2131099841;
    public static final int tab_rb_5 = 2131099842;
    public static final int tab_rg_menu = 2131099837;
    /**
     * take_picture, take_picture_btn_back and take_picture_btn_sure run 2131100035 to 2131100037,
     * after xiathree 2131100034 and before context_tiaomao 2131100038.
     */
    public static final int take_picture = 2131100035;
    public static final int take_picture_btn_back = 2131100036;
    public static final int take_picture_btn_sure = 2131100037;
    public static final int tback = 2131100042;
    /**
     * textView27, textView30 and textView4 hold 2131100223, 2131100226 and 2131100230, so the
     * number in these names neither matches nor orders their values.
     */
    public static final int textView27 = 2131100223;
    public static final int textView3 = 2131099710;
    public static final int textView30 = 2131100226;
    public static final int textView4 = 2131100230;
    public static final int text_page = 2131099802;
    public static final int text_wjmm = 2131099856;
    public static final int text_zhuce = 2131099857;
    public static final int tianjia = 2131099696;
    public static final int tiaoguo = 2131100197;
    public static final int tiaoguo_btn = 2131100440;
    public static final int toplayout = 2131100146;
    public static final int touxiangkuang = 2131099934;
    /**
     * Each tuN equals 2131100189 + N, so tu1 is 2131100190 and tu4 2131100193; tuone, at
     * 2131099898, is a different field.
     */
    public static final int tu1 = 2131100190;
    public static final int tu2 = 2131100191;
    public static final int tu3 = 2131100192;
    public static final int tu4 = 2131100193;
    public static final int tuone = 2131099898;
    public static final int tvCamera = 2131100144;
    public static final int tvGallery = 2131100145;
    public static final int tv_avd_del = 2131099825;
    public static final int tv_comment_time = 2131099915;
    public static final int tv_context1 = 2131100236;
    public static final int tv_date = 2131100228;
    public static final int tv_date1 = 2131100233;
    public static final int tv_delete1 = 2131100237;
    public static final int tv_food_name = 2131100229;
    public static final int tv_integral_go1 = 2131100234;
    public static final int tv_num = 2131099795;
    public static final int tv_price = 2131100222;
    public static final int tv_product_name = 2131099793;
    public static final int tv_reding = 2131099979;
    public static final int tv_sales_volume = 2131100224;
    public static final int tv_telNum1 = 2131099765;
    public static final int tv_telNum2 = 2131099769;
    /**
     * The fields from here to the _toggle field share one prefix and all fall between 2131100335
     * and 2131100417; among them the title_bar_ and title_middle_ fields run from leftBt
     * 2131100396 to rightBt_progress 2131100402.
     */
    public static final int umeng_socialize_avatar_imv = 2131100340;
    public static final int umeng_socialize_divider = 2131100417;
    public static final int umeng_socialize_first_area = 2131100369;
    public static final int umeng_socialize_first_area_title = 2131100368;
    public static final int umeng_socialize_follow = 2131100374;
    public static final int umeng_socialize_follow_check = 2131100375;
    public static final int umeng_socialize_follow_layout = 2131100381;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131100372;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131100342;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131100344;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131100343;
    public static final int umeng_socialize_ic = 2131100405;
    public static final int umeng_socialize_icon = 2131100414;
    public static final int umeng_socialize_line_serach = 2131100350;
    public static final int umeng_socialize_list_fds = 2131100337;
    public static final int umeng_socialize_list_fds_root = 2131100339;
    public static final int umeng_socialize_list_progress = 2131100338;
    public static final int umeng_socialize_list_recently_fds_root = 2131100336;
    public static final int umeng_socialize_load_error = 2131100403;
    public static final int umeng_socialize_location_ic = 2131100383;
    public static final int umeng_socialize_location_progressbar = 2131100384;
    public static final int umeng_socialize_loginAddr = 2131100410;
    public static final int umeng_socialize_loginButton = 2131100409;
    public static final int umeng_socialize_loginNm = 2131100407;
    public static final int umeng_socialize_login_switch = 2131100408;
    public static final int umeng_socialize_msg = 2131100415;
    public static final int umeng_socialize_platforms_lv = 2131100347;
    public static final int umeng_socialize_platforms_lv_second = 2131100348;
    public static final int umeng_socialize_post_fetch_image = 2131100391;
    public static final int umeng_socialize_progress = 2131100354;
    public static final int umeng_socialize_second_area = 2131100371;
    public static final int umeng_socialize_second_area_title = 2131100370;
    public static final int umeng_socialize_share_area = 2131100411;
    public static final int umeng_socialize_share_at = 2131100385;
    public static final int umeng_socialize_share_bottom_area = 2131100380;
    public static final int umeng_socialize_share_config_area = 2131100413;
    public static final int umeng_socialize_share_edittext = 2131100389;
    public static final int umeng_socialize_share_info = 2131100346;
    public static final int umeng_socialize_share_location = 2131100382;
    public static final int umeng_socialize_share_previewImg = 2131100386;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131100388;
    public static final int umeng_socialize_share_previewImg_remove = 2131100387;
    public static final int umeng_socialize_share_root = 2131100378;
    public static final int umeng_socialize_share_titlebar = 2131100379;
    public static final int umeng_socialize_share_tv = 2131100412;
    public static final int umeng_socialize_share_word_num = 2131100390;
    public static final int umeng_socialize_shareboard_image = 2131100392;
    public static final int umeng_socialize_shareboard_pltform_name = 2131100393;
    public static final int umeng_socialize_spinner_img = 2131100394;
    public static final int umeng_socialize_spinner_txt = 2131100395;
    public static final int umeng_socialize_switcher = 2131100335;
    public static final int umeng_socialize_text_view = 2131100341;
    public static final int umeng_socialize_tipinfo = 2131100355;
    public static final int umeng_socialize_title = 2131100345;
    public static final int umeng_socialize_title_bar_leftBt = 2131100396;
    public static final int umeng_socialize_title_bar_middleTv = 2131100397;
    public static final int umeng_socialize_title_bar_middle_tab = 2131100398;
    public static final int umeng_socialize_title_bar_rightBt = 2131100401;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131100402;
    public static final int umeng_socialize_title_middle_left = 2131100399;
    public static final int umeng_socialize_title_middle_right = 2131100400;
    public static final int umeng_socialize_title_tv = 2131100406;
    public static final int umeng_socialize_titlebar = 2131100373;
    public static final int umeng_socialize_toggle = 2131100416;
    public static final int update_btn = 2131099867;
    public static final int video_name = 2131099741;
    /**
     * view11 2131100235 lies between tv_integral_go1 and tv_context1, while view1, view2, view3
     * and view4 hold 2131099791, 2131099796, 2131099970 and 2131099977.
     */
    public static final int view11 = 2131100235;
    public static final int view3 = 2131099970;
    public static final int view4 = 2131099977;
    public static final int viewpager = 2131099752;
    public static final int visible_video = 2131099740;
    public static final int xiathree = 2131100034;
    public static final int xin = 2131100245;
    /**
     * The xlistview_footer_ fields take 2131100429 to 2131100432 and the header ones 2131100433 to
     * 2131100438, so every footer value is below every header value.
     */
    public static final int xlistview_footer_content = 2131100429;
    public static final int xlistview_footer_filler = 2131100432;
    public static final int xlistview_footer_hint_textview = 2131100431;
    public static final int xlistview_footer_progressbar = 2131100430;
    public static final int xlistview_header_arrow = 2131100437;
    public static final int xlistview_header_content = 2131100433;
    public static final int xlistview_header_hint_textview = 2131100435;
    public static final int xlistview_header_progressbar = 2131100438;
    public static final int xlistview_header_text = 2131100434;
    public static final int xlistview_header_time = 2131100436;
    /**
     * yan_name, yan_tu, yan_yes and yan_data take 2131100251 to 2131100254 in that order, right
     * after item_left 2131100250.
     */
    public static final int yan_data = 2131100254;
    public static final int yan_name = 2131100251;
    public static final int yan_tu = 2131100252;
    public static final int yan_yes = 2131100253;
    public static final int yanzj = 2131100043;
    public static final int yuan = 2131099811;
    public static final int yunfei = 2131099911;
    public static final int zhanghao = 2131100003;
    /**
     * zhekou 2131100033 lies between five 2131100032 and xiathree 2131100034.
     */
    public static final int zhekou = 2131100033;

}
