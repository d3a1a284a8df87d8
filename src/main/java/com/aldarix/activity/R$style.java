/*
 * Names integer constants for style entries, declared the same way as the string constants: public
 * static final int hexadecimal literals sharing the upper half 0x7f0a, whose 56 lower halves use
 * each value from 0x0000 to 0x0037 exactly once.
 */
package com.aldarix.activity;

/**
 * Final with a default public constructor and only static fields. Because javac inlines these
 * constants, changing a literal here has no effect on already compiled readers until they are
 * rebuilt.
 */
public final class R$style {
    /**
     * Lowest value in this class, equal to the shared base 0x7f0a0000, which is 2131361792 in
     * decimal.
     */
    public static final int AppBaseTheme = 0x7f0a0000;
    public static final int AppTheme = 0x7f0a0001;
    public static final int ContentOverlay = 0x7f0a0005;
    public static final int CustomDialogStyle = 0x7f0a0004;
    public static final int Dialog = 0x7f0a0016;
    public static final int TextAppearance_TabPageIndicator = 0x7f0a0009;
    /**
     * Textview (0x001f), Textviews (0x0020) and Textview2 (0x0021) are consecutive, but the
     * trailing 2 does not mark the second of them.
     */
    public static final int Textview = 0x7f0a001f;
    public static final int Textview2 = 0x7f0a0021;
    public static final int Textviews = 0x7f0a0020;
    public static final int Theme_AppStartLoad = 0x7f0a0024;
    public static final int Theme_PageIndicatorDefaults = 0x7f0a0006;
    public static final int Theme_UMDefault = 0x7f0a0034;
    public static final int Theme_UMDialog = 0x7f0a0033;
    public static final int Widget = 0x7f0a0007;
    public static final int Widget_IconPageIndicator = 0x7f0a000a;
    public static final int Widget_TabPageIndicator = 0x7f0a0008;
    public static final int all_title_backgorund = 0x7f0a000e;
    public static final int all_title_fanhui = 0x7f0a000f;
    public static final int all_title_remind = 0x7f0a0010;
    public static final int bottom_dialog = 0x7f0a0026;
    public static final int btn_all = 0x7f0a000c;
    public static final int btn_goumai = 0x7f0a000d;
    public static final int details_text = 0x7f0a001b;
    public static final int dialog_default = 0x7f0a0025;
    public static final int foodbuy_imagebutton = 0x7f0a0019;
    public static final int foodbuy_text = 0x7f0a0018;
    public static final int forgot_password = 0x7f0a0014;
    public static final int input_text = 0x7f0a0015;
    public static final int jubao_edit = 0x7f0a0013;
    public static final int jubao_picSize = 0x7f0a0017;
    public static final int loading_dialog = 0x7f0a0003;
    public static final int main_menu_animstyle = 0x7f0a001a;
    public static final int order_liea = 0x7f0a0023;
    public static final int order_text = 0x7f0a0022;
    public static final int order_title_btn = 0x7f0a0028;
    public static final int pingjia_btn = 0x7f0a001c;
    public static final int problem_text_all = 0x7f0a0011;
    public static final int setpassword_edit = 0x7f0a0012;
    public static final int style_popu_window = 0x7f0a0002;
    public static final int sure_text = 0x7f0a001d;
    public static final int tab_rb_style = 0x7f0a0029;
    public static final int tabtheme = 0x7f0a000b;
    public static final int transparent_dialog = 0x7f0a0027;
    /**
     * The umeng_socialize_ styles lie in 0x002b to 0x0037. Theme_UMDialog (0x0033) and
     * Theme_UMDefault (0x0034) sit inside that span, between shareboard_animation and divider.
     */
    public static final int umeng_socialize_action_bar_item_im = 0x7f0a002c;
    public static final int umeng_socialize_action_bar_item_tv = 0x7f0a002d;
    public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a002b;
    public static final int umeng_socialize_dialog_anim_fade = 0x7f0a0031;
    public static final int umeng_socialize_dialog_animations = 0x7f0a0030;
    public static final int umeng_socialize_divider = 0x7f0a0035;
    public static final int umeng_socialize_edit_padding = 0x7f0a0037;
    public static final int umeng_socialize_list_item = 0x7f0a0036;
    public static final int umeng_socialize_popup_dialog = 0x7f0a002f;
    public static final int umeng_socialize_popup_dialog_anim = 0x7f0a002e;
    public static final int umeng_socialize_shareboard_animation = 0x7f0a0032;
    public static final int up_edit = 0x7f0a001e;
    public static final int windowfloat = 0x7f0a002a;
}
