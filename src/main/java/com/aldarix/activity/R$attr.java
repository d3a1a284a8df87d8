/*
 * Maps each custom attribute name to the integer resource id under which that attribute is
 * registered, so view code can look up the values that layouts or styles set for it. The ids span
 * 2130771968 to 2130772026, and file order does not follow id order: the first field, centered, is
 * 2130772001, while the lowest id belongs to ptrRefreshableViewBackground further down.
 */
package com.aldarix.activity;

public final class R$attr {
    /**
     * An attribute id names an attribute, not its value; the value for a particular view comes
     * from resolving this id against that view's XML attributes, its style and its theme.
     */
    public static final int centered = 2130772001;
    public static final int clipPadding = 2130772012;
    public static final int fadeDelay = 2130772024;
    public static final int fadeLength = 2130772025;
    public static final int fades = 2130772023;
    public static final int fillColor = 2130772005;
    public static final int footerColor = 2130772013;
    public static final int footerIndicatorHeight = 2130772016;
    public static final int footerIndicatorStyle = 2130772015;
    public static final int footerIndicatorUnderlinePadding = 2130772017;
    public static final int footerLineHeight = 2130772014;
    public static final int footerPadding = 2130772018;
    public static final int gapWidth = 2130772011;
    public static final int linePosition = 2130772019;
    public static final int lineWidth = 2130772010;
    public static final int max = 2130771992;
    public static final int pageColor = 2130772006;
    public static final int radius = 2130772007;
    public static final int right_width = 2130772026;
    /**
     * roundColor through max take 2130771987 to 2130771992 in the order they are declared, one id
     * each.
     */
    public static final int roundColor = 2130771987;
    public static final int roundProgressColor = 2130771988;
    public static final int roundWidth = 2130771989;
    public static final int selectedBold = 2130772020;
    public static final int selectedColor = 2130772002;
    public static final int snap = 2130772008;
    public static final int strokeColor = 2130772009;
    public static final int strokeWidth = 2130772003;
    public static final int textColor = 2130771990;
    public static final int textSize = 2130771991;
    public static final int titlePadding = 2130772021;
    public static final int topPadding = 2130772022;
    public static final int unselectedColor = 2130772004;
    /**
     * The ptr-prefixed attributes hold the lowest ids of the class, 2130771968 through 2130771986,
     * assigned in declaration order.
     */
    public static final int ptrRefreshableViewBackground = 2130771968;
    public static final int ptrHeaderBackground = 2130771969;
    public static final int ptrHeaderTextColor = 2130771970;
    public static final int ptrHeaderSubTextColor = 2130771971;
    public static final int ptrMode = 2130771972;
    public static final int ptrShowIndicator = 2130771973;
    public static final int ptrDrawable = 2130771974;
    public static final int ptrDrawableStart = 2130771975;
    public static final int ptrDrawableEnd = 2130771976;
    public static final int ptrOverScroll = 2130771977;
    public static final int ptrHeaderTextAppearance = 2130771978;
    public static final int ptrSubHeaderTextAppearance = 2130771979;
    public static final int ptrAnimationStyle = 2130771980;
    public static final int ptrScrollingWhileRefreshingEnabled = 2130771981;
    public static final int ptrListViewExtrasEnabled = 2130771982;
    public static final int ptrRotateDrawableWhilePulling = 2130771983;
    public static final int ptrAdapterViewBackground = 2130771984;
    public static final int ptrDrawableTop = 2130771985;
    public static final int ptrDrawableBottom = 2130771986;
    /**
     * style and the six vpi-prefixed style attributes follow as 2130771994 to 2130772000, directly
     * after max at 2130771992.
     */
    public static final int style = 2130771994;
    public static final int vpiCirclePageIndicatorStyle = 2130771995;
    public static final int vpiIconPageIndicatorStyle = 2130771996;
    public static final int vpiLinePageIndicatorStyle = 2130771997;
    public static final int vpiTitlePageIndicatorStyle = 2130771998;
    public static final int vpiTabPageIndicatorStyle = 2130771999;
    public static final int vpiUnderlinePageIndicatorStyle = 2130772000;
    /**
     * textIsDisplayable is declared last, yet its id 2130771993 sits numerically between max and
     * style, so a field's position gives no hint of its id.
     */
    public static final int textIsDisplayable = 2130771993;
}
