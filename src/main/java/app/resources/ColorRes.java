/*
 * Declares a flat table of public static final int constants, one per name, with no methods, state
 * or behaviour. The names are listed in character-code order, and the values rise in that same
 * order. Some runs of values are broken by gaps, so no constant can be worked out from a neighbour
 * by adding or subtracting.
 */
package app.resources;

/**
 * The class declares no constructor, so javac adds a public no-argument one. Each field is a
 * compile-time constant, which javac copies into any class that reads it, so a changed value only
 * reaches those callers once they are recompiled.
 */
public final class ColorRes {

    /**
     * This starts a run of five consecutive values, 2131099783 through 2131099787, that ends at
     * abc_color_highlight_material.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099783;

    public static final int abc_background_cache_hint_selector_material_light = 2131099784;

    public static final int abc_btn_colored_borderless_text_material = 2131099785;

    public static final int abc_btn_colored_text_material = 2131099786;

    public static final int abc_color_highlight_material = 2131099787;

    /**
     * The value jumps from 2131099787 to 2131099790 here, so adding one to a constant does not
     * give the next name's value.
     */
    public static final int abc_hint_foreground_material_dark = 2131099790;

    public static final int abc_hint_foreground_material_light = 2131099791;

    public static final int abc_primary_text_disable_only_material_dark = 2131099792;

    public static final int abc_primary_text_disable_only_material_light = 2131099793;

    public static final int abc_primary_text_material_dark = 2131099794;

    public static final int abc_primary_text_material_light = 2131099795;

    public static final int abc_search_url_text = 2131099796;

    public static final int abc_search_url_text_normal = 2131099797;

    public static final int abc_search_url_text_pressed = 2131099798;

    public static final int abc_search_url_text_selected = 2131099799;

    public static final int abc_secondary_text_material_dark = 2131099800;

    public static final int abc_secondary_text_material_light = 2131099801;

    public static final int abc_tint_btn_checkable = 2131099802;

    public static final int abc_tint_default = 2131099803;

    public static final int abc_tint_edittext = 2131099804;

    public static final int abc_tint_seek_thumb = 2131099805;

    public static final int abc_tint_spinner = 2131099806;

    public static final int abc_tint_switch_track = 2131099807;

    public static final int accent_material_dark = 2131099808;

    public static final int accent_material_light = 2131099809;

    /**
     * After accent_material_light at 2131099809 the next value is 2131099812, another skip. From
     * here each _dark name is followed by its _light name at the next integer, e.g. 2131099812 and
     * 2131099813. That pairing comes only from this order; the code enforces no rule linking them.
     */
    public static final int background_floating_material_dark = 2131099812;

    public static final int background_floating_material_light = 2131099813;

    public static final int background_material_dark = 2131099814;

    public static final int background_material_light = 2131099815;

    public static final int bright_foreground_disabled_material_dark = 2131099816;

    public static final int bright_foreground_disabled_material_light = 2131099817;

    public static final int bright_foreground_inverse_material_dark = 2131099818;

    public static final int bright_foreground_inverse_material_light = 2131099819;

    public static final int bright_foreground_material_dark = 2131099820;

    public static final int bright_foreground_material_light = 2131099821;

    public static final int button_material_dark = 2131099822;

    public static final int button_material_light = 2131099823;

    /**
     * This is a larger gap: button_material_light is 2131099823 and this value is 2131099868, 45
     * higher.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099868;

    public static final int dim_foreground_disabled_material_light = 2131099869;

    public static final int dim_foreground_material_dark = 2131099870;

    public static final int dim_foreground_material_light = 2131099871;

    public static final int error_color_material_dark = 2131099872;

    public static final int error_color_material_light = 2131099873;

    public static final int foreground_material_dark = 2131099874;

    public static final int foreground_material_light = 2131099875;

    public static final int highlighted_text_material_dark = 2131099876;

    public static final int highlighted_text_material_light = 2131099877;

    /**
     * The values jump by 414 here, from highlighted_text_material_light at 2131099877 to
     * 2131100291.
     */
    public static final int material_blue_grey_800 = 2131100291;

    public static final int material_blue_grey_900 = 2131100292;

    public static final int material_blue_grey_950 = 2131100293;

    /**
     * 2131100294 is skipped between material_blue_grey_950 and this constant.
     */
    public static final int material_deep_teal_200 = 2131100295;

    public static final int material_deep_teal_500 = 2131100296;

    public static final int material_grey_100 = 2131100363;

    public static final int material_grey_300 = 2131100364;

    /**
     * material_grey_50 sits after material_grey_300 because names are compared character by
     * character, and '5' follows '3'. Its value, 2131100365, follows 2131100364 to match.
     */
    public static final int material_grey_50 = 2131100365;

    public static final int material_grey_600 = 2131100366;

    public static final int material_grey_800 = 2131100367;

    public static final int material_grey_850 = 2131100368;

    public static final int material_grey_900 = 2131100369;

    /**
     * This opens an unbroken run of sixteen values, 2131100502 through 2131100517, ending at
     * secondary_text_disabled_material_light.
     */
    public static final int notification_action_color_filter = 2131100502;

    public static final int notification_icon_bg_color = 2131100503;

    public static final int primary_dark_material_dark = 2131100504;

    public static final int primary_dark_material_light = 2131100505;

    public static final int primary_material_dark = 2131100506;

    public static final int primary_material_light = 2131100507;

    public static final int primary_text_default_material_dark = 2131100508;

    public static final int primary_text_default_material_light = 2131100509;

    public static final int primary_text_disabled_material_dark = 2131100510;

    public static final int primary_text_disabled_material_light = 2131100511;

    public static final int ripple_material_dark = 2131100512;

    public static final int ripple_material_light = 2131100513;

    public static final int secondary_text_default_material_dark = 2131100514;

    public static final int secondary_text_default_material_light = 2131100515;

    public static final int secondary_text_disabled_material_dark = 2131100516;

    public static final int secondary_text_disabled_material_light = 2131100517;

    /**
     * The sequence jumps by ten here, from 2131100517 to 2131100527, and then stays contiguous to
     * the end of the class.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100527;

    public static final int switch_thumb_disabled_material_light = 2131100528;

    public static final int switch_thumb_material_dark = 2131100529;

    public static final int switch_thumb_material_light = 2131100530;

    public static final int switch_thumb_normal_material_dark = 2131100531;

    public static final int switch_thumb_normal_material_light = 2131100532;

    public static final int tooltip_background_dark = 2131100533;

    public static final int tooltip_background_light = 2131100534;

    public static final int xupdate_button_text_color = 2131100535;

    public static final int xupdate_close_line_color = 2131100536;

    public static final int xupdate_content_text_color = 2131100537;

    public static final int xupdate_default_bg_color = 2131100538;

    public static final int xupdate_default_theme_color = 2131100539;

    /**
     * This is the largest value in the class, 2131100540. A constant added after it keeps the
     * ascending order only if its value is greater.
     */
    public static final int xupdate_title_text_color = 2131100540;
}
