/*
 * Declares a long flat list of public static final int constants and nothing else: no methods, no
 * state, no logic. Names are ordered by character code, not by the numbers inside them, and the
 * values rise in declaration order. Because of that ordering, and the gaps between runs, a name's
 * numeric suffix or its position never tells you its value; each constant must be read by name.
 */
package app.resources;

/**
 * Like any compile-time constant, each field is copied by javac into the classes that reference
 * it. A value change here is invisible to existing compiled callers until they are recompiled too.
 */
public final class IdRes {

    /**
     * This opens a contiguous run of 33 values, 2131296272 through 2131296304, that ends at
     * accessibility_custom_action_9.
     */
    public static final int accessibility_action_clickable_span = 2131296272;

    public static final int accessibility_custom_action_0 = 2131296273;

    public static final int accessibility_custom_action_1 = 2131296274;

    /**
     * Names sort as text, not as numbers. accessibility_custom_action_10 (2131296275) comes right
     * after _1 (2131296274), not after _9.
     */
    public static final int accessibility_custom_action_10 = 2131296275;

    public static final int accessibility_custom_action_11 = 2131296276;

    public static final int accessibility_custom_action_12 = 2131296277;

    public static final int accessibility_custom_action_13 = 2131296278;

    public static final int accessibility_custom_action_14 = 2131296279;

    public static final int accessibility_custom_action_15 = 2131296280;

    public static final int accessibility_custom_action_16 = 2131296281;

    public static final int accessibility_custom_action_17 = 2131296282;

    public static final int accessibility_custom_action_18 = 2131296283;

    public static final int accessibility_custom_action_19 = 2131296284;

    /**
     * Here _2 is 2131296285, one above _19 at 2131296284. Adding a suffix to the _0 value would go
     * wrong: 2131296273 plus 2 is 2131296275, which is _10.
     */
    public static final int accessibility_custom_action_2 = 2131296285;

    public static final int accessibility_custom_action_20 = 2131296286;

    public static final int accessibility_custom_action_21 = 2131296287;

    public static final int accessibility_custom_action_22 = 2131296288;

    public static final int accessibility_custom_action_23 = 2131296289;

    public static final int accessibility_custom_action_24 = 2131296290;

    public static final int accessibility_custom_action_25 = 2131296291;

    public static final int accessibility_custom_action_26 = 2131296292;

    public static final int accessibility_custom_action_27 = 2131296293;

    public static final int accessibility_custom_action_28 = 2131296294;

    public static final int accessibility_custom_action_29 = 2131296295;

    public static final int accessibility_custom_action_3 = 2131296296;

    public static final int accessibility_custom_action_30 = 2131296297;

    public static final int accessibility_custom_action_31 = 2131296298;

    public static final int accessibility_custom_action_4 = 2131296299;

    public static final int accessibility_custom_action_5 = 2131296300;

    public static final int accessibility_custom_action_6 = 2131296301;

    public static final int accessibility_custom_action_7 = 2131296302;

    public static final int accessibility_custom_action_8 = 2131296303;

    /**
     * _9 holds the highest value of the custom-action group, 2131296304, while _31 sits lower at
     * 2131296298.
     */
    public static final int accessibility_custom_action_9 = 2131296304;

    /**
     * action_bar continues the run without a gap at 2131296305. The run then stays contiguous
     * through activity_chooser_view_content at 2131296323.
     */
    public static final int action_bar = 2131296305;

    public static final int action_bar_activity_content = 2131296306;

    public static final int action_bar_container = 2131296307;

    public static final int action_bar_root = 2131296308;

    public static final int action_bar_spinner = 2131296309;

    public static final int action_bar_subtitle = 2131296310;

    public static final int action_bar_title = 2131296311;

    public static final int action_container = 2131296312;

    public static final int action_context_bar = 2131296313;

    public static final int action_divider = 2131296314;

    public static final int action_image = 2131296315;

    public static final int action_menu_divider = 2131296316;

    public static final int action_menu_presenter = 2131296317;

    public static final int action_mode_bar = 2131296318;

    public static final int action_mode_bar_stub = 2131296319;

    public static final int action_mode_close_button = 2131296320;

    public static final int action_text = 2131296321;

    public static final int actions = 2131296322;

    public static final int activity_chooser_view_content = 2131296323;

    /**
     * The values skip from 2131296323 to 2131296327 here. From this point gaps of varying size are
     * common; add to alertTitle, for example, is 17.
     */
    public static final int add = 2131296327;

    public static final int alertTitle = 2131296344;

    public static final int async = 2131296366;

    public static final int blocking = 2131296394;

    public static final int btn_background_update = 2131296399;

    public static final int btn_update = 2131296400;

    /**
     * buttonPanel follows btn_update because, after the shared 'b', 't' sorts before 'u'. Their
     * values are 2131296400 and 2131296402.
     */
    public static final int buttonPanel = 2131296402;

    public static final int checkbox = 2131296420;

    public static final int checked = 2131296421;

    public static final int chronometer = 2131296422;

    public static final int content = 2131296467;

    public static final int contentPanel = 2131296468;

    public static final int custom = 2131296481;

    public static final int customPanel = 2131296482;

    public static final int decor_content_parent = 2131296495;

    public static final int default_activity_button = 2131296496;

    public static final int dialog_button = 2131296505;

    public static final int edit_query = 2131296528;

    public static final int expand_activities_button = 2131296542;

    public static final int expanded_menu = 2131296543;

    public static final int forever = 2131296568;

    public static final int group_divider = 2131296581;

    public static final int home = 2131296592;

    public static final int icon = 2131296604;

    public static final int icon_group = 2131296607;

    public static final int image = 2131296615;

    public static final int info = 2131296626;

    public static final int invisible = 2131296632;

    public static final int italic = 2131296635;

    public static final int iv_close = 2131296639;

    public static final int iv_top = 2131296640;

    public static final int line1 = 2131296662;

    /**
     * line3 is 2131296663, exactly one above line1 at 2131296662, with no line2 between them. The
     * digit in a name says nothing about its value's offset.
     */
    public static final int line3 = 2131296663;

    /**
     * listMode (2131296666) comes before list_item (2131296667) because names are compared by
     * character code, and upper-case 'M' (77) sorts before '_' (95).
     */
    public static final int listMode = 2131296666;

    public static final int list_item = 2131296667;

    public static final int ll_close = 2131296668;

    public static final int message = 2131296726;

    public static final int multiply = 2131296761;

    public static final int none = 2131296794;

    public static final int normal = 2131296796;

    public static final int notification_background = 2131296799;

    public static final int notification_main_column = 2131296800;

    public static final int notification_main_column_container = 2131296801;

    public static final int npb_progress = 2131296803;

    public static final int off = 2131296805;

    public static final int on = 2131296807;

    public static final int parentPanel = 2131296813;

    public static final int progress_circular = 2131296840;

    public static final int progress_horizontal = 2131296841;

    public static final int radio = 2131296850;

    public static final int right_icon = 2131296869;

    public static final int right_side = 2131296870;

    public static final int screen = 2131296884;

    public static final int scrollIndicatorDown = 2131296887;

    public static final int scrollIndicatorUp = 2131296888;

    public static final int scrollView = 2131296889;

    public static final int search_badge = 2131296891;

    public static final int search_bar = 2131296892;

    public static final int search_button = 2131296894;

    public static final int search_close_btn = 2131296895;

    public static final int search_edit_frame = 2131296896;

    public static final int search_go_btn = 2131296897;

    public static final int search_mag_icon = 2131296898;

    public static final int search_plate = 2131296899;

    public static final int search_src_text = 2131296900;

    /**
     * search_src_text is 2131296900 and this value is 2131296914, a gap of 14.
     */
    public static final int search_voice_btn = 2131296914;

    public static final int select_dialog_listview = 2131296915;

    public static final int shortcut = 2131296927;

    public static final int spacer = 2131296953;

    public static final int split_action_bar = 2131296959;

    public static final int src_atop = 2131296963;

    public static final int src_in = 2131296964;

    public static final int src_over = 2131296965;

    public static final int submenuarrow = 2131296976;

    public static final int submit_area = 2131296978;

    public static final int tabMode = 2131296987;

    public static final int tag_accessibility_actions = 2131296993;

    public static final int tag_accessibility_clickable_spans = 2131296994;

    public static final int tag_accessibility_heading = 2131296995;

    public static final int tag_accessibility_pane_title = 2131296996;

    /**
     * Three values are skipped between tag_accessibility_pane_title at 2131296996 and this
     * constant at 2131297000.
     */
    public static final int tag_screen_reader_focusable = 2131297000;

    public static final int tag_transition_group = 2131297002;

    public static final int tag_unhandled_key_event_manager = 2131297003;

    public static final int tag_unhandled_key_listeners = 2131297004;

    public static final int text = 2131297009;

    public static final int text2 = 2131297010;

    /**
     * text2 sorts before textSpacerNoButtons because '2' (50) comes before 'S' (83). Their values
     * are 2131297010 and 2131297012.
     */
    public static final int textSpacerNoButtons = 2131297012;

    public static final int textSpacerNoTitle = 2131297013;

    public static final int time = 2131297033;

    public static final int title = 2131297038;

    /**
     * titleDividerNoCustom sorts between title and title_template because 'D' (68) is below '_'
     * (95). The values 2131297038, 2131297039 and 2131297040 keep that order.
     */
    public static final int titleDividerNoCustom = 2131297039;

    public static final int title_template = 2131297040;

    public static final int topPanel = 2131297047;

    public static final int tv_ignore = 2131297061;

    public static final int tv_title = 2131297064;

    public static final int tv_update_info = 2131297065;

    public static final int unchecked = 2131297066;

    public static final int uniform = 2131297067;

    public static final int up = 2131297071;

    public static final int visible = 2131297097;

    /**
     * wrap_content closes the class with the largest value, 2131297121, which is 24 above visible
     * at 2131297097.
     */
    public static final int wrap_content = 2131297121;
}
