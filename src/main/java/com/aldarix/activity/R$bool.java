/*
 * Holds the resource ids of five boolean indicator defaults, 2131427328 to 2131427332; each field
 * is an id to resolve, not the boolean itself.
 */
package com.aldarix.activity;

public final class R$bool {
    public static final int default_circle_indicator_centered = 2131427328;
    public static final int default_circle_indicator_snap = 2131427329;
    public static final int default_line_indicator_centered = 2131427330;
    public static final int default_title_indicator_selected_bold = 2131427331;
    public static final int default_underline_indicator_fades = 2131427332;
}
