/*
 * Holds the integer resource ids of the app's animation resources as constant fields, one per
 * animation, for use wherever an Android API expects an animation resource id rather than an
 * Animation object. The values are consecutive, running from 2130968576 for alpha_in to 2130968606
 * for umeng_socialize_slide_out_from_bottom, one step per field across the 31 fields.
 */
package com.aldarix.activity;

public final class R$anim {
    /**
     * Each field is a compile-time constant, so javac copies the number into every class that
     * reads it; a changed value only reaches callers after they are recompiled.
     */
    public static final int alpha_in = 2130968576;
    public static final int alpha_out = 2130968577;
    public static final int anim_twinkle = 2130968578;
    public static final int dialog_enter = 2130968579;
    public static final int dialog_exit = 2130968580;
    public static final int next_in = 2130968581;
    public static final int next_out = 2130968582;
    public static final int photo_dialog_in = 2130968583;
    public static final int photo_dialog_out = 2130968584;
    public static final int popwindow_enter = 2130968585;
    public static final int popwindow_out = 2130968586;
    public static final int pre_in = 2130968587;
    public static final int pre_out = 2130968588;
    public static final int push_left_in = 2130968589;
    public static final int push_left_out = 2130968590;
    public static final int push_right_in = 2130968591;
    public static final int push_right_out = 2130968592;
    public static final int rotate_spin = 2130968593;
    public static final int rotate_spin_back = 2130968594;
    public static final int set_spin = 2130968595;
    public static final int set_spin_back = 2130968596;
    public static final int slide_in_from_bottom = 2130968597;
    public static final int slide_in_from_top = 2130968598;
    public static final int slide_out_to_bottom = 2130968599;
    public static final int slide_out_to_top = 2130968600;
    public static final int umeng_socialize_fade_in = 2130968601;
    public static final int umeng_socialize_fade_out = 2130968602;
    public static final int umeng_socialize_shareboard_animation_in = 2130968603;
    public static final int umeng_socialize_shareboard_animation_out = 2130968604;
    public static final int umeng_socialize_slide_in_from_bottom = 2130968605;
    public static final int umeng_socialize_slide_out_from_bottom = 2130968606;
}
