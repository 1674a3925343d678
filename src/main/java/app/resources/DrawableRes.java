/*
 * Declares a flat list of public static final int constants with no methods or state. Names appear
 * in character-code order and values climb with them. Long contiguous runs are separated by gaps
 * of a few values up to several hundred, so positions in the list do not map to fixed offsets.
 */
package app.resources;

/**
 * The fields are compile-time constants, which javac inlines into the classes that use them.
 * Editing a value here therefore changes nothing in already-compiled callers until they are
 * rebuilt.
 */
public final class DrawableRes {

    /**
     * This opens a contiguous run of 63 values, 2131230827 through 2131230889, that ends at
     * abc_spinner_textfield_background_material.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230827;

    public static final int abc_action_bar_item_background_material = 2131230828;

    public static final int abc_btn_borderless_material = 2131230829;

    public static final int abc_btn_check_material = 2131230830;

    public static final int abc_btn_check_material_anim = 2131230831;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230832;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230833;

    public static final int abc_btn_colored_material = 2131230834;

    public static final int abc_btn_default_mtrl_shape = 2131230835;

    public static final int abc_btn_radio_material = 2131230836;

    public static final int abc_btn_radio_material_anim = 2131230837;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230838;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230839;

    /**
     * The zero-padded suffixes _00001 and _00012 make text order match numeric order, so these two
     * take consecutive values, 2131230840 and 2131230841.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230840;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230841;

    public static final int abc_cab_background_internal_bg = 2131230842;

    public static final int abc_cab_background_top_material = 2131230843;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230844;

    public static final int abc_control_background_material = 2131230845;

    public static final int abc_dialog_material_background = 2131230846;

    public static final int abc_edit_text_material = 2131230847;

    public static final int abc_ic_ab_back_material = 2131230848;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230849;

    public static final int abc_ic_clear_material = 2131230850;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230851;

    public static final int abc_ic_go_search_api_material = 2131230852;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230853;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230854;

    public static final int abc_ic_menu_overflow_material = 2131230855;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230856;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230857;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230858;

    public static final int abc_ic_search_api_material = 2131230859;

    public static final int abc_ic_voice_search_api_material = 2131230860;

    public static final int abc_item_background_holo_dark = 2131230861;

    public static final int abc_item_background_holo_light = 2131230862;

    public static final int abc_list_divider_material = 2131230863;

    public static final int abc_list_divider_mtrl_alpha = 2131230864;

    public static final int abc_list_focused_holo = 2131230865;

    public static final int abc_list_longpressed_holo = 2131230866;

    public static final int abc_list_pressed_holo_dark = 2131230867;

    public static final int abc_list_pressed_holo_light = 2131230868;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230869;

    public static final int abc_list_selector_background_transition_holo_light = 2131230870;

    public static final int abc_list_selector_disabled_holo_dark = 2131230871;

    public static final int abc_list_selector_disabled_holo_light = 2131230872;

    public static final int abc_list_selector_holo_dark = 2131230873;

    public static final int abc_list_selector_holo_light = 2131230874;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230875;

    public static final int abc_popup_background_mtrl_mult = 2131230876;

    public static final int abc_ratingbar_indicator_material = 2131230877;

    public static final int abc_ratingbar_material = 2131230878;

    public static final int abc_ratingbar_small_material = 2131230879;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230880;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230881;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230882;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230883;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230884;

    public static final int abc_seekbar_thumb_material = 2131230885;

    public static final int abc_seekbar_tick_mark_material = 2131230886;

    public static final int abc_seekbar_track_material = 2131230887;

    public static final int abc_spinner_mtrl_am_alpha = 2131230888;

    public static final int abc_spinner_textfield_background_material = 2131230889;

    /**
     * Two values, 2131230890 and 2131230891, are skipped before this one, so it is not the
     * previous constant plus one.
     */
    public static final int abc_switch_thumb_material = 2131230892;

    public static final int abc_switch_track_mtrl_alpha = 2131230893;

    public static final int abc_tab_indicator_material = 2131230894;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230895;

    public static final int abc_text_cursor_material = 2131230896;

    /**
     * Three values are skipped here: abc_text_cursor_material is 2131230896 and this is
     * 2131230900.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230900;

    public static final int abc_textfield_default_mtrl_alpha = 2131230901;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230902;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230903;

    public static final int abc_textfield_search_material = 2131230904;

    public static final int abc_vector_test = 2131230905;

    /**
     * The btn_ names start at 2131230927, 22 above abc_vector_test at 2131230905.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230927;

    /**
     * This name sorts between btn_checkbox_checked_mtrl and btn_checkbox_unchecked_mtrl. After the
     * shared prefix btn_checkbox_checked_, 'm' comes before 't', and later 'c' comes before 'u'.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230928;

    public static final int btn_checkbox_unchecked_mtrl = 2131230929;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230930;

    public static final int btn_radio_off_mtrl = 2131230931;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230932;

    public static final int btn_radio_on_mtrl = 2131230933;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230934;

    /**
     * The values jump by 332 here, from 2131230934 to 2131231266. A contiguous run of twelve
     * constants then follows, up to 2131231277.
     */
    public static final int notification_action_background = 2131231266;

    public static final int notification_bg = 2131231267;

    public static final int notification_bg_low = 2131231268;

    /**
     * notification_bg_low comes before notification_bg_low_normal because a name that is a prefix
     * of another sorts first. Their values, 2131231268 and 2131231269, follow that order.
     */
    public static final int notification_bg_low_normal = 2131231269;

    public static final int notification_bg_low_pressed = 2131231270;

    public static final int notification_bg_normal = 2131231271;

    public static final int notification_bg_normal_pressed = 2131231272;

    public static final int notification_icon_background = 2131231273;

    public static final int notification_template_icon_bg = 2131231274;

    public static final int notification_template_icon_low_bg = 2131231275;

    public static final int notification_tile_bg = 2131231276;

    public static final int notify_panel_notification_icon_bg = 2131231277;

    /**
     * This is another jump of 104, from notify_panel_notification_icon_bg at 2131231277 to
     * 2131231381.
     */
    public static final int tooltip_frame_dark = 2131231381;

    public static final int tooltip_frame_light = 2131231382;

    /**
     * 2131231383 and 2131231384 are skipped. The xupdate_ constants then run from 2131231385 to
     * 2131231388 and end the class with its largest value.
     */
    public static final int xupdate_bg_app_info = 2131231385;

    public static final int xupdate_bg_app_top = 2131231386;

    public static final int xupdate_icon_app_close = 2131231387;

    public static final int xupdate_icon_app_update = 2131231388;
}
