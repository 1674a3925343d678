/*
 * Holds int identifiers for the launcher's styles and themes, which javac copies as constants into
 * each class that reads them. The values follow name order with capitals first, so
 * Theme_ActivityTranslucent (2131952136) is well below air_ctrl_icon_item (2131952729).
 */
package com.drarotia.launcher;

public final class R$style {
    public static final int AiRoomSwitchTheme = 2131951617;
    public static final int TextAppearance_app_detail_Indicator_select = 2131952132;
    public static final int TextAppearance_car_service_Indicator = 2131952134;
    public static final int TextAppearance_car_service_Indicator_select = 2131952135;
    public static final int Theme_ActivityTranslucent = 2131952136;
    public static final int air_ctrl_icon_item = 2131952729;
    public static final int cw_ProgressDialog_Theme = 2131952730;
    //Dialog默认动画
    public static final int dialog_animation_default = 2131952731;
    public static final int TextAppearance_app_manager_Indicator_select = 2131952133;
    public static final int Theme_Shafacarlauncher = 2131952239;
}
