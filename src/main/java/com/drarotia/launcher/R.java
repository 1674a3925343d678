package com.drarotia.launcher;

/**
 * 应用资源id
 */
public final class R {

    /**
     * 动画
     */
    public static final class anim {
        /**淡入效果*/
        public static final int fade_in = 0x7f01001c;
        /**淡出效果*/
        public static final int fade_out = 0x7f01001d;
        /**无限旋转动画*/
        public static final int infinite_rotation_animation = 0x7f01001f;

        /**
         * 页面进入
         */
        public static final int page_in = 0x7f010031;
        /**
         * 页面出去
         */
        public static final int page_out = 0x7f010032;
        /**
         * 页面出现
         */
        public static final int page_pop_in = 0x7f010033;
        /**
         * 页面消失
         */
        public static final int page_pop_out = 0x7f010034;
        /**
         * 页面切换 从左进入
         */
        public static final int slide_in_left = 0x7f010035;
        /**
         * 页面切换 从右进入
         */
        public static final int slide_in_right = 0x7f010036;
        /**
         * 页面切换 向左离开
         */
        public static final int slide_out_left = 0x7f010037;
        /**
         * 页面切换 向右离开
         */
        public static final int slide_out_right = 0x7f010038;
    }

    /**
     * 数组
     */
    public static final class array {
        public static final int weeks = 0x7f030000;
    }

    /**
     * 自定义属性
     */
    public static final class attr {
        public static final int appTextSize = 0x7f040039;
        public static final int asset = 0x7f04003f;
        public static final int bv_border_color = 0x7f0400ad;
        public static final int bv_border_padding = 0x7f0400ae;
        public static final int bv_border_width = 0x7f0400af;
        public static final int bv_charging_speed = 0x7f0400b0;
        public static final int bv_header_color = 0x7f0400b1;
        public static final int bv_header_width = 0x7f0400b2;
        public static final int bv_no_charging_color_high = 0x7f0400b3;
        public static final int bv_power_color_high = 0x7f0400b4;
        public static final int bv_power_color_low = 0x7f0400b5;
        public static final int bv_power_color_medium = 0x7f0400b6;
        public static final int bv_power_value_low = 0x7f0400b7;
        public static final int bv_power_value_medium = 0x7f0400b8;
        public static final int bv_radis = 0x7f0400b9;
        public static final int color = 0x7f040102;
        public static final int forceColor = 0x7f04021f;
        public static final int forceEnable = 0x7f040221;
        public static final int itemWith = 0x7f040272;
        public static final int lrcAnimationDuration = 0x7f0402f8;
        public static final int lrcCurrentTextColor = 0x7f0402f9;
        public static final int lrcHorizontalOffset = 0x7f0402fa;
        public static final int lrcLabel = 0x7f0402fb;
        public static final int lrcNormalTextColor = 0x7f0402fc;
        public static final int lrcNormalTextSize = 0x7f0402fd;
        public static final int lrcPadding = 0x7f0402fe;
        public static final int lrcPlayDrawable = 0x7f0402ff;
        public static final int lrcSentenceDividerHeight = 0x7f040300;
        public static final int lrcTextGravity = 0x7f040301;
        public static final int lrcTextSize = 0x7f040302;
        public static final int lrcTimeTextColor = 0x7f040303;
        public static final int lrcTimeTextSize = 0x7f040304;
        public static final int lrcTimelineColor = 0x7f040305;
        public static final int lrcTimelineHeight = 0x7f040306;
        public static final int lrcTimelineTextColor = 0x7f040307;
        public static final int lrcTranslateDividerHeight = 0x7f040308;
        public static final int lrcTranslateTextScaleValue = 0x7f040309;
        public static final int title = 0x7f0404af;
        public static final int titleForceColor = 0x7f0404b3;
        public static final int titleForceEnable = 0x7f0404b4;
    }

    /**
     * 颜色
     */
    public static final class color {
        public static final int Black01 = 0x7f060000;
        public static final int Black01_30 = 0x7f060001;
        public static final int Black01_70 = 0x7f060002;
        public static final int Blue01 = 0x7f060003;
        public static final int Blue01_10 = 0x7f060004;
        public static final int Blue01_40 = 0x7f060005;
        public static final int Blue01_50 = 0x7f060006;
        public static final int Blue01_80 = 0x7f060007;
        public static final int Blue02 = 0x7f060008;
        public static final int Blue02_20 = 0x7f060009;
        public static final int Blue03 = 0x7f06000a;
        public static final int Blue04 = 0x7f06000b;
        public static final int Blue05 = 0x7f06000c;
        public static final int Blue05_20 = 0x7f06000d;
        public static final int Blue06 = 0x7f06000e;
        public static final int Blue07 = 0x7f06000f;
        public static final int Blue08 = 0x7f060010;
        public static final int Blue08_50 = 0x7f060011;
        public static final int Blue08_70 = 0x7f060012;
        public static final int Gradient01_70_end = 0x7f060013;
        public static final int Gradient01_70_start = 0x7f060014;
        public static final int Gradient01_end = 0x7f060015;
        public static final int Gradient01_start = 0x7f060016;
        public static final int Gradient02_end = 0x7f060017;
        public static final int Gradient02_start = 0x7f060018;
        public static final int Gradient03_end = 0x7f060019;
        public static final int Gradient03_start = 0x7f06001a;
        public static final int Gradient04_end = 0x7f06001b;
        public static final int Gradient04_start = 0x7f06001c;
        public static final int Gradient05_end = 0x7f06001d;
        public static final int Gradient05_start = 0x7f06001e;
        public static final int Gradient06_end = 0x7f06001f;
        public static final int Gradient06_start = 0x7f060020;
        public static final int Gradient07_end = 0x7f060021;
        public static final int Gradient07_start = 0x7f060022;
        public static final int Gradient08_end = 0x7f060023;
        public static final int Gradient08_start = 0x7f060024;
        public static final int Gradient09_end = 0x7f060025;
        public static final int Gradient09_start = 0x7f060026;
        public static final int Gray01 = 0x7f060027;
        public static final int Gray01_60 = 0x7f060028;
        public static final int Gray01_80 = 0x7f060029;
        public static final int Gray02 = 0x7f06002a;
        public static final int Gray03 = 0x7f06002b;
        public static final int Gray03_20 = 0x7f06002c;
        public static final int Gray04 = 0x7f06002d;
        public static final int Gray04_20 = 0x7f06002e;
        public static final int Gray05 = 0x7f06002f;
        public static final int Gray06 = 0x7f060030;
        public static final int Gray07 = 0x7f060031;
        public static final int Green01 = 0x7f060032;
        public static final int Purple01 = 0x7f060033;
        public static final int Red01 = 0x7f060034;
        public static final int SF_Color01 = 0x7f060035;
        public static final int SF_Color02 = 0x7f060036;
        public static final int SF_Color03 = 0x7f060037;
        public static final int SF_Color04 = 0x7f060038;
        public static final int SF_Color05 = 0x7f060039;
        public static final int SF_Color06 = 0x7f06003a;
        public static final int SF_Color07 = 0x7f06003b;
        public static final int SF_Color08 = 0x7f06003c;
        public static final int SF_Color09 = 0x7f06003d;
        public static final int SF_Color10 = 0x7f06003e;
        public static final int SF_Color11 = 0x7f06003f;
        public static final int SF_Color12 = 0x7f060040;
        public static final int SF_Color13_End = 0x7f060041;
        public static final int SF_Color13_Start = 0x7f060042;
        public static final int SF_Color14 = 0x7f060043;
        public static final int SF_Color15_End = 0x7f060044;
        public static final int SF_Color15_Start = 0x7f060045;
        public static final int SF_Color16 = 0x7f060046;
        public static final int SF_Color17 = 0x7f060047;
        public static final int SF_Color18 = 0x7f060048;
        public static final int SF_Color19 = 0x7f060049;
        public static final int SF_Color20 = 0x7f06004a;
        public static final int SF_Color21 = 0x7f06004b;
        public static final int SF_Color22 = 0x7f06004c;
        public static final int SF_Color23 = 0x7f06004d;
        public static final int SF_Color24 = 0x7f06004e;
        public static final int SF_Color25 = 0x7f06004f;
        public static final int SF_Color26 = 0x7f060050;
        public static final int SF_Color27 = 0x7f060051;
        public static final int SF_Color28 = 0x7f060052;
        public static final int SF_Color28_End = 0x7f060053;
        public static final int SF_Color28_Start = 0x7f060054;
        public static final int SF_Color29 = 0x7f060055;
        public static final int SF_Color30 = 0x7f060056;
        public static final int SF_Color31 = 0x7f060057;
        public static final int SF_Color32_End = 0x7f060058;
        public static final int SF_Color32_Start = 0x7f060059;
        public static final int SF_Color33_End = 0x7f06005a;
        public static final int SF_Color33_Start = 0x7f06005b;
        public static final int SF_Color34_End = 0x7f06005c;
        public static final int SF_Color34_Start = 0x7f06005d;
        public static final int SF_Color35 = 0x7f06005e;
        public static final int SF_Color36 = 0x7f06005f;
        public static final int SF_Color37 = 0x7f060060;
        public static final int SF_Color38 = 0x7f060061;
        public static final int SF_Color39 = 0x7f060062;
        public static final int SF_Color40 = 0x7f060063;
        public static final int SF_Color41_End = 0x7f060064;
        public static final int SF_Color41_Start = 0x7f060065;
        public static final int SF_Color42_End = 0x7f060066;
        public static final int SF_Color42_Start = 0x7f060067;
        public static final int SF_Color43 = 0x7f060068;
        public static final int SF_Color44 = 0x7f060069;
        public static final int SF_Color45 = 0x7f06006a;
        public static final int SF_Color46 = 0x7f06006b;
        public static final int SF_Color47 = 0x7f06006c;
        public static final int SF_Color48 = 0x7f06006d;
        public static final int SF_Color49 = 0x7f06006e;
        public static final int SF_Color50 = 0x7f06006f;
        public static final int Shadow_Color_10 = 0x7f060070;
        public static final int Shadow_Color_15 = 0x7f060071;
        public static final int Shadow_Color_20 = 0x7f060072;
        public static final int Shadow_Color_30 = 0x7f060073;
        public static final int Title01 = 0x7f060074;
        public static final int Title01_10 = 0x7f060075;
        public static final int Title02 = 0x7f060076;
        public static final int Title02_50 = 0x7f060077;
        public static final int Title02_70 = 0x7f060078;
        public static final int Title02_80 = 0x7f060079;
        public static final int Title03 = 0x7f06007a;
        public static final int Title04 = 0x7f06007b;
        public static final int Transparent = 0x7f06007c;
        public static final int White01 = 0x7f06007d;
        public static final int White01_20 = 0x7f06007e;
        public static final int White01_30 = 0x7f06007f;
        public static final int White01_50 = 0x7f060080;
        public static final int White01_70 = 0x7f060081;
        public static final int White01_80 = 0x7f060082;
        public static final int Yellow01 = 0x7f060083;
        public static final int Yellow02 = 0x7f060084;
        public static final int Yellow03 = 0x7f060085;
        public static final int Yellow04 = 0x7f060086;
        public static final int ic_launcher_background = 0x7f0600e6;
        public static final int selector_ai_room_switch_text_color = 0x7f060366;
        public static final int selector_app_pip_container_tab_item_color = 0x7f060367;
        public static final int selector_appstore_menu_color = 0x7f060368;
        public static final int selector_backup_submit_color = 0x7f060369;
        public static final int selector_display_setting_item_color = 0x7f06036a;
        public static final int selector_light_menu_color = 0x7f06036b;
        public static final int selector_wallpaper_filter_button_color = 0x7f06036c;
        public static final int selector_wallpaper_filter_color = 0x7f06036d;
        public static final int selector_wallpaper_tab_color = 0x7f06036e;
    }

    /**
     * 控件大小、间隔等
     */
    public static final class dimen {
        public static final int label_angle = 0x7f07009d;
        public static final int label_bottom_right_raidus = 0x7f07009e;
        public static final int label_top_left_raidus = 0x7f07009f;
        public static final int lrc_drawable_width = 0x7f0700a0;
        public static final int lrc_sentence_divider_height = 0x7f0700a1;
        public static final int lrc_text_size = 0x7f0700a2;
        public static final int lrc_time_text_size = 0x7f0700a3;
        public static final int lrc_time_width = 0x7f0700a4;
        public static final int lrc_timeline_height = 0x7f0700a5;
        public static final int lrc_translate_divider_height = 0x7f0700a6;
        public static final int plugin_horizon_space = 0x7f070309;
    }

}
