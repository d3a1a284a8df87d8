/*
 * Lists the dimension resource ids the app uses for sizes, margins, paddings and text sizes, one
 * constant per named dimension. Each field is only a key: the actual length is looked up at run
 * time, for example with Resources.getDimension for a float or getDimensionPixelSize for a whole
 * pixel count, so the result can vary with screen density. The ids run from 2131165184 to
 * 2131165289, and file order does not follow id order.
 */
package com.aldarix.activity;

public final class R$dimen {
    /**
     * The default indicator dimension ids fill 2131165215 to 2131165227, though not in declaration
     * order: default_line_indicator_line_width is 2131165217, while the gap width declared before
     * it is 2131165218.
     */
    public static final int default_circle_indicator_radius = 2131165215;
    public static final int default_circle_indicator_stroke_width = 2131165216;
    public static final int default_line_indicator_gap_width = 2131165218;
    public static final int default_line_indicator_line_width = 2131165217;
    public static final int default_line_indicator_stroke_width = 2131165219;
    public static final int default_title_indicator_clip_padding = 2131165220;
    public static final int default_title_indicator_footer_indicator_height = 2131165222;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165223;
    public static final int default_title_indicator_footer_line_height = 2131165221;
    public static final int default_title_indicator_footer_padding = 2131165224;
    public static final int default_title_indicator_text_size = 2131165225;
    public static final int default_title_indicator_title_padding = 2131165226;
    public static final int default_title_indicator_top_padding = 2131165227;
    /**
     * The header_footer and indicator paddings hold the lowest ids, 2131165184 to 2131165188, with
     * indicator_right_padding smallest at 2131165184.
     */
    public static final int header_footer_left_right_padding = 2131165187;
    public static final int header_footer_top_bottom_padding = 2131165188;
    public static final int indicator_corner_radius = 2131165185;
    public static final int indicator_internal_padding = 2131165186;
    public static final int indicator_right_padding = 2131165184;
    /**
     * The number in a text_size_N name is part of the name, neither the size nor the id:
     * text_size_10 has id 2131165191, while text_size_6 and text_size_8, declared further down,
     * take the smaller ids 2131165189 and 2131165190.
     */
    public static final int text_size_10 = 2131165191;
    public static final int text_size_12 = 2131165192;
    public static final int text_size_14 = 2131165193;
    public static final int text_size_16 = 2131165194;
    public static final int text_size_18 = 2131165195;
    public static final int text_size_20 = 2131165196;
    public static final int text_size_22 = 2131165197;
    public static final int text_size_24 = 2131165198;
    public static final int text_size_26 = 2131165199;
    public static final int text_size_28 = 2131165200;
    /**
     * The four auth dialog margins take 2131165201 to 2131165204 in left, top, right, bottom
     * order.
     */
    public static final int weibo_auth_dialog_left_margin = 2131165201;
    public static final int weibo_auth_dialog_top_margin = 2131165202;
    public static final int weibo_auth_dialog_right_margin = 2131165203;
    public static final int weibo_auth_dialog_bottom_margin = 2131165204;
    public static final int activity_horizontal_margin = 2131165205;
    public static final int activity_vertical_margin = 2131165206;
    /**
     * divide_base through divide_larger and text_size_base through text_size_larger form two
     * blocks, 2131165207 to 2131165210 and 2131165211 to 2131165214, each in base, big, hight,
     * larger order.
     */
    public static final int divide_base = 2131165207;
    public static final int divide_big = 2131165208;
    public static final int divide_hight = 2131165209;
    public static final int divide_larger = 2131165210;
    public static final int text_size_base = 2131165211;
    public static final int text_size_big = 2131165212;
    public static final int text_size_hight = 2131165213;
    public static final int text_size_larger = 2131165214;
    public static final int text_size_6 = 2131165189;
    public static final int text_size_8 = 2131165190;
    /**
     * From dao_height to the end of this run, ids continue unbroken from 2131165266 to 2131165289,
     * one per line in declaration order.
     */
    public static final int dao_height = 2131165266;
    public static final int fanhui_width = 2131165267;
    public static final int fanhui_height = 2131165268;
    public static final int btn_height = 2131165269;
    public static final int btn_width2 = 2131165270;
    public static final int btn_height2 = 2131165271;
    public static final int reg_edit_padding = 2131165272;
    public static final int reg_edit_heng = 2131165273;
    public static final int imgbtn_width = 2131165274;
    public static final int imgbtn_height = 2131165275;
    public static final int bottom_tab_padding_up = 2131165276;
    public static final int bottom_tab_padding_drawable = 2131165277;
    public static final int switch_logo_bottom_padding = 2131165278;
    public static final int bottom_tab_font_size = 2131165279;
    public static final int relative_height = 2131165280;
    public static final int width = 2131165281;
    public static final int height = 2131165282;
    public static final int pic_width = 2131165283;
    public static final int pic_height = 2131165284;
    public static final int fenlei_height = 2131165285;
    public static final int fenlei_margintop = 2131165286;
    public static final int alphabet_size = 2131165287;
    public static final int umeng_socialize_pad_window_height = 2131165288;
    public static final int umeng_socialize_pad_window_width = 2131165289;
    /**
     * The numbered margin and padding ids are assigned by group in the order margintop,
     * marginleft, marginright, marginbuttom, padding, covering 2131165236 to 2131165265, even
     * though margintop is declared after the others.
     */
    public static final int marginleft_1 = 2131165243;
    public static final int marginleft_2 = 2131165244;
    public static final int marginleft_3 = 2131165245;
    public static final int marginleft_4 = 2131165246;
    public static final int marginleft_5 = 2131165247;
    public static final int marginleft_6 = 2131165248;
    public static final int marginright_1 = 2131165249;
    public static final int marginright_2 = 2131165250;
    public static final int marginright_3 = 2131165251;
    public static final int marginright_5 = 2131165252;
    public static final int marginright_6 = 2131165253;
    public static final int marginbuttom_1 = 2131165254;
    public static final int marginbuttom_2 = 2131165255;
    public static final int marginbuttom_3 = 2131165256;
    public static final int marginbuttom_4 = 2131165257;
    public static final int marginbuttom_5 = 2131165258;
    public static final int padding_1 = 2131165259;
    public static final int padding_2 = 2131165260;
    public static final int padding_3 = 2131165261;
    public static final int padding_4 = 2131165262;
    public static final int padding_5 = 2131165263;
    public static final int padding_6 = 2131165264;
    public static final int padding_7 = 2131165265;
    public static final int margintop_1 = 2131165236;
    public static final int margintop_2 = 2131165237;
    public static final int margintop_3 = 2131165238;
    public static final int margintop_4 = 2131165239;
    public static final int margintop_5 = 2131165240;
    public static final int margintop_6 = 2131165241;
    public static final int margintop_7 = 2131165242;
    /**
     * textSize_1 to textSize_8 are separate ids from the text_size_N fields despite the similar
     * names; they take 2131165228 to 2131165235, just below margintop_1.
     */
    public static final int textSize_1 = 2131165228;
    public static final int textSize_2 = 2131165229;
    public static final int textSize_3 = 2131165230;
    public static final int textSize_4 = 2131165231;
    public static final int textSize_5 = 2131165232;
    public static final int textSize_6 = 2131165233;
    public static final int textSize_7 = 2131165234;
    public static final int textSize_8 = 2131165235;
}
