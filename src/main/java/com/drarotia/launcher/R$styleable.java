/*
 * Pairs int arrays of attribute identifiers with index constants that pick single elements out of
 * them, one array per view name. An index named View_attr gives the position of attr's identifier
 * in the View array, so code reading an attribute needs both the array and the index. The arrays
 * stay runtime fields, while the index ints are constant expressions copied into callers.
 */
package com.drarotia.launcher;

public final class R$styleable {
    /**
     * This array has a single element, so AppDownloadButton_appTextSize, which is 0, is its only
     * valid index.
     */
    public static final int[] AppDownloadButton = {2130968633};
    public static final int AppDownloadButton_appTextSize = 0;
    public static final int[] AssetImageView = {2130968639};
    /**
     * CommonToolBar_color is 0 and picks 2130968834, _title is 1 for 2130969775, _titleForceColor
     * is 2 for 2130969779 and _titleForceEnable is 3 for 2130969780; every index must stay below
     * the array length of 4.
     */
    public static final int[] CommonToolBar = {2130968834, 2130969775, 2130969779, 2130969780};
    public static final int[] AutofitGridRecyclerView = {2130969202};
    public static final int CommonToolBar_title = 1;
    public static final int CommonToolBar_color = 0;
    public static final int AssetImageView_asset = 0;
    public static final int DarkModeTextView_forceColor = 0;
    public static final int DarkModeTextView_forceEnable = 1;
    public static final int AutofitGridRecyclerView_itemWith = 0;
    public static final int CommonToolBar_titleForceEnable = 3;
    /**
     * DarkModeTextView_forceColor (0) selects 2130969119, and DarkModeTextView_forceEnable (1)
     * selects 2130969121.
     */
    public static final int[] DarkModeTextView = {2130969119, 2130969121};
    public static final int CommonToolBar_titleForceColor = 2;
    public static final int BatteryView_bv_border_color = 0;
    public static final int BatteryView_bv_border_padding = 1;
    public static final int BatteryView_bv_border_width = 2;
    public static final int BatteryView_bv_charging_speed = 3;
    public static final int BatteryView_bv_header_color = 4;
    public static final int BatteryView_bv_header_width = 5;
    public static final int BatteryView_bv_no_charging_color_high = 6;
    public static final int BatteryView_bv_power_color_high = 7;
    public static final int BatteryView_bv_power_color_low = 8;
    public static final int BatteryView_bv_power_color_medium = 9;
    public static final int BatteryView_bv_power_value_low = 10;
    public static final int BatteryView_bv_power_value_medium = 11;
    public static final int BatteryView_bv_radis = 12;
    public static final int LyricView_lrcAnimationDuration = 0;
    public static final int LyricView_lrcCurrentTextColor = 1;
    public static final int LyricView_lrcHorizontalOffset = 2;
    public static final int LyricView_lrcLabel = 3;
    public static final int LyricView_lrcNormalTextColor = 4;
    public static final int LyricView_lrcNormalTextSize = 5;
    public static final int LyricView_lrcPadding = 6;
    public static final int LyricView_lrcPlayDrawable = 7;
    public static final int LyricView_lrcSentenceDividerHeight = 8;
    public static final int LyricView_lrcTextGravity = 9;
    public static final int LyricView_lrcTextSize = 10;
    public static final int LyricView_lrcTimeTextColor = 11;
    public static final int LyricView_lrcTimeTextSize = 12;
    public static final int LyricView_lrcTimelineColor = 13;
    public static final int LyricView_lrcTimelineHeight = 14;
    public static final int LyricView_lrcTimelineTextColor = 15;
    public static final int LyricView_lrcTranslateDividerHeight = 16;
    public static final int LyricView_lrcTranslateTextScaleValue = 17;
    /**
     * The thirteen entries match BatteryView_bv_border_color at 0 through BatteryView_bv_radis at
     * 12. Inserting an identifier in the middle would require every later BatteryView_ index to
     * move up by one to keep pointing at the same element.
     */
    public static final int[] BatteryView = {2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754,
            2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761};
    /**
     * The eighteen entries match indexes 0 through 17; for example, LyricView_lrcTextSize (10)
     * selects 2130969346.
     */
    public static final int[] LyricView = {2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
            2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350,
            2130969351, 2130969352, 2130969353};
}
