/*
 * Maps names to int resource IDs that code passes to Android calls taking a view or resource ID.
 * Each field is a static final int with a constant initializer, so callers compile the number
 * itself into their own code rather than reading the field at run time. All values share the top
 * 16 bits 0x7f09, which is package byte 0x7f followed by type byte 0x09, and differ only in the
 * low 16-bit entry index. The class holds no mutable state and needs no call order. The values
 * rise in the same order as the names sort by character code.
 */
package com.drarotia.launcher;

/**
 * Final, so it cannot be subclassed, and all members are static, so an instance would carry
 * nothing of its own.
 */
public final class R$id {
  /**
   * Because this is a compile-time constant, editing its value changes a caller only once that
   * caller is recompiled, and it can serve as a case label in a switch on a view ID. Worked split:
   * 0x7f09000e gives package 0x7f, type 0x09 and entry 0x000e, which is 14.
   */
  public static final int aboutFragment = 0x7f09000e;

  /**
   * The three activity_container IDs take consecutive entries 0x0044, 0x0045 and 0x0046, in the
   * same order as their digit suffixes.
   */
  public static final int activity_container1 = 0x7f090044;

  public static final int activity_container2 = 0x7f090045;

  public static final int activity_container3 = 0x7f090046;

  public static final int aiRoomFragment = 0x7f090048;

  /**
   * ai_bg, ai_hide, ai_show and ai_title take entries 0x0049 to 0x004c, straight after
   * aiRoomFragment at 0x0048, because uppercase R sorts before the underscore.
   */
  public static final int ai_bg = 0x7f090049;

  public static final int ai_hide = 0x7f09004a;

  public static final int ai_show = 0x7f09004b;

  public static final int ai_title = 0x7f09004c;

  /**
   * air_ctr1 has four numbered IDs, 0x004d to 0x0050, and then its container at 0x0051. air_ctr2
   * has five, 0x0052 to 0x0056, with its container at 0x0057, so code that treats the two groups
   * alike must allow for the different counts.
   */
  public static final int air_ctr1_a1 = 0x7f09004d;

  public static final int air_ctr1_a2 = 0x7f09004e;

  public static final int air_ctr1_a3 = 0x7f09004f;

  public static final int air_ctr1_a4 = 0x7f090050;

  public static final int air_ctr1_container = 0x7f090051;

  public static final int air_ctr2_a1 = 0x7f090052;

  public static final int air_ctr2_a2 = 0x7f090053;

  public static final int air_ctr2_a3 = 0x7f090054;

  public static final int air_ctr2_a4 = 0x7f090055;

  public static final int air_ctr2_a5 = 0x7f090056;

  public static final int air_ctr2_container = 0x7f090057;

  public static final int apk = 0x7f09005f;

  /**
   * The five names ending in Fragment, 0x0060 to 0x0064, sort ahead of app_custom_content at
   * 0x0065 because uppercase letters come before the underscore.
   */
  public static final int appCustomEditFragment = 0x7f090060;

  public static final int appDetailFragment = 0x7f090061;

  public static final int appFragment = 0x7f090062;

  public static final int appManagerFragment = 0x7f090063;

  public static final int appStoreFragment = 0x7f090064;

  public static final int app_custom_content = 0x7f090065;

  public static final int app_detail_tabs = 0x7f090066;

  public static final int app_light_container = 0x7f090067;

  public static final int app_local_content = 0x7f090068;

  public static final int app_manager_content = 0x7f090069;

  public static final int app_pip_content = 0x7f09006a;

  public static final int appstore_content = 0x7f09006b;

  public static final int back = 0x7f090074;

  public static final int backup = 0x7f090075;

  public static final int backupFragment = 0x7f090076;

  public static final int backupRestoreFragment = 0x7f090077;

  /**
   * The backup_ IDs run unbroken from 0x0078 to 0x007d, after backupFragment and
   * backupRestoreFragment at 0x0076 and 0x0077.
   */
  public static final int backup_all_select = 0x7f090078;

  public static final int backup_empty = 0x7f090079;

  public static final int backup_share = 0x7f09007a;

  public static final int backup_share_code = 0x7f09007b;

  public static final int backup_share_create = 0x7f09007c;

  public static final int backup_submit = 0x7f09007d;

  /**
   * Kept under its name as spelled, bage_icon; renaming it means renaming the matching resource
   * entry too, or lookups by this name stop resolving.
   */
  public static final int bage_icon = 0x7f09007e;

  public static final int bg = 0x7f090085;

  public static final int bg_laboratory_changxian = 0x7f090086;

  public static final int bg_laboratory_map_pip = 0x7f090087;

  public static final int biz = 0x7f090088;

  public static final int biz_tip = 0x7f090089;

  public static final int bluetooth = 0x7f09008b;

  public static final int brightness = 0x7f09008e;

  public static final int button = 0x7f090091;

  public static final int calender = 0x7f090093;

  public static final int cancel = 0x7f090094;

  public static final int carServiceFragment = 0x7f090096;

  public static final int car_service = 0x7f090097;

  public static final int car_service_view_pager = 0x7f090098;

  /**
   * cardview1 to cardview3 are consecutive at 0x0099, 0x009a and 0x009b.
   */
  public static final int cardview1 = 0x7f090099;

  public static final int cardview2 = 0x7f09009a;

  public static final int cardview3 = 0x7f09009b;

  public static final int center = 0x7f09009c;

  public static final int center_group = 0x7f09009f;

  public static final int classify_item_container = 0x7f0900a9;

  public static final int classify_item_other_rlv = 0x7f0900aa;

  public static final int clear = 0x7f0900ab;

  public static final int clear_mode = 0x7f0900ac;

  /**
   * Four clear_process steps (apk, deep_clear, install_clear and uninstall_clear) each have five
   * IDs: the base name plus _size, _state, _state_ing and _state_pass. For example, apk runs from
   * 0x00ad to 0x00b1.
   */
  public static final int clear_process_apk = 0x7f0900ad;

  public static final int clear_process_apk_size = 0x7f0900ae;

  public static final int clear_process_apk_state = 0x7f0900af;

  public static final int clear_process_apk_state_ing = 0x7f0900b0;

  public static final int clear_process_apk_state_pass = 0x7f0900b1;

  public static final int clear_process_deep_clear = 0x7f0900b2;

  public static final int clear_process_deep_clear_size = 0x7f0900b3;

  public static final int clear_process_deep_clear_state = 0x7f0900b4;

  public static final int clear_process_deep_clear_state_ing = 0x7f0900b5;

  public static final int clear_process_deep_clear_state_pass = 0x7f0900b6;

  public static final int clear_process_install_clear = 0x7f0900b7;

  public static final int clear_process_install_clear_size = 0x7f0900b8;

  public static final int clear_process_install_clear_state = 0x7f0900b9;

  public static final int clear_process_install_clear_state_ing = 0x7f0900ba;

  public static final int clear_process_install_clear_state_pass = 0x7f0900bb;

  /**
   * clear_process_tip at 0x00bc sorts between the install_clear group, which ends at 0x00bb, and
   * the uninstall_clear group, which starts at 0x00bd, so the twenty step IDs do not form one
   * unbroken run.
   */
  public static final int clear_process_tip = 0x7f0900bc;

  public static final int clear_process_uninstall_clear = 0x7f0900bd;

  public static final int clear_process_uninstall_clear_size = 0x7f0900be;

  public static final int clear_process_uninstall_clear_state = 0x7f0900bf;

  public static final int clear_process_uninstall_clear_state_ing = 0x7f0900c0;

  public static final int clear_process_uninstall_clear_state_pass = 0x7f0900c1;

  public static final int clear_total = 0x7f0900c3;

  public static final int close = 0x7f0900c7;

  public static final int close_img = 0x7f0900c8;

  public static final int color_set_wrap = 0x7f0900cb;

  public static final int comp = 0x7f0900ce;

  public static final int confirm = 0x7f0900d0;

  public static final int container = 0x7f0900d2;

  /**
   * Two names must never share a value, or a lookup by number could not tell them apart. Here
   * content is 0x7f0900d3 and content_container is 0x7f0900d5, differing only in the entry index.
   */
  public static final int content = 0x7f0900d3;

  public static final int content_container = 0x7f0900d5;

  public static final int content_root = 0x7f0900d6;

  public static final int content_type = 0x7f0900d7;

  public static final int copy_cmd = 0x7f0900da;

  public static final int count = 0x7f0900dc;

  public static final int cover = 0x7f0900de;

  public static final int current = 0x7f0900e0;

  public static final int custom_app = 0x7f0900e3;

  /**
   * The four custom_status_bar_ IDs (bg, left, right and title) take entries 0x00e4 to 0x00e7.
   */
  public static final int custom_status_bar_bg = 0x7f0900e4;

  public static final int custom_status_bar_left = 0x7f0900e5;

  public static final int custom_status_bar_right = 0x7f0900e6;

  public static final int custom_status_bar_title = 0x7f0900e7;

  public static final int date = 0x7f0900ea;

  public static final int day = 0x7f0900ec;

  public static final int delete = 0x7f0900f1;

  public static final int desc = 0x7f0900f3;

  /**
   * down_speed and down_speed_unit are adjacent at 0x0100 and 0x0101, mirroring upload_speed and
   * upload_speed_unit at 0x0332 and 0x0333.
   */
  public static final int down_speed = 0x7f090100;

  public static final int down_speed_unit = 0x7f090101;

  public static final int download = 0x7f090102;

  public static final int duration = 0x7f09010a;

  public static final int edit = 0x7f09010f;

  /**
   * The five empty IDs run 0x0113 to 0x0117 in name order: empty, empty_group, empty_icon,
   * empty_tip and empty_title.
   */
  public static final int empty = 0x7f090113;

  public static final int empty_group = 0x7f090114;

  public static final int empty_icon = 0x7f090115;

  public static final int empty_tip = 0x7f090116;

  public static final int empty_title = 0x7f090117;

  public static final int end = 0x7f090118;

  public static final int enjoy_tip = 0x7f09011a;

  public static final int file = 0x7f090121;

  public static final int fileManagerFragment = 0x7f090122;

  public static final int file_manager = 0x7f090123;

  public static final int filter_set_wrap = 0x7f090128;

  /**
   * float_ball, full_screen, hard_decoder and info_news each group four IDs named bg, a pair of
   * toggles and title. info_news uses off and on where the others use hide and show, and
   * hard_decoder adds a fifth, tip, at 0x014a.
   */
  public static final int float_ball_bg = 0x7f090132;

  public static final int float_ball_hide = 0x7f090133;

  public static final int float_ball_show = 0x7f090134;

  public static final int float_ball_title = 0x7f090135;

  public static final int forecast = 0x7f090137;

  public static final int full_screen_bg = 0x7f09013a;

  public static final int full_screen_hide = 0x7f09013b;

  public static final int full_screen_show = 0x7f09013c;

  public static final int full_screen_title = 0x7f09013d;

  public static final int hard_decoder_bg = 0x7f090147;

  public static final int hard_decoder_hide = 0x7f090148;

  public static final int hard_decoder_show = 0x7f090149;

  public static final int hard_decoder_tip = 0x7f09014a;

  public static final int hard_decoder_title = 0x7f09014b;

  public static final int hi_temperature = 0x7f09014e;

  public static final int home = 0x7f090150;

  /**
   * homeFragment and homePluginFragment at 0x0152 and 0x0153 precede the home_ IDs at 0x0154 to
   * 0x0157, again because uppercase letters sort before the underscore.
   */
  public static final int homeFragment = 0x7f090152;

  public static final int homePluginFragment = 0x7f090153;

  public static final int home_container = 0x7f090154;

  public static final int home_media_plugin_container = 0x7f090155;

  public static final int home_sys_plugin_container = 0x7f090156;

  public static final int home_tip = 0x7f090157;

  public static final int hour = 0x7f09015a;

  public static final int http = 0x7f09015b;

  public static final int icon = 0x7f09015c;

  public static final int icon_clear1 = 0x7f09015d;

  public static final int icon_down = 0x7f09015e;

  public static final int icon_mask = 0x7f090160;

  public static final int icon_tip = 0x7f090161;

  public static final int icon_upload = 0x7f090162;

  public static final int ifly_mnotice_image_container = 0x7f090164;

  public static final int image = 0x7f090167;

  /**
   * imageView at 0x0168 and imageView2 at 0x0169 are separate IDs; the digit suffix does not make
   * one an alias of the other.
   */
  public static final int imageView = 0x7f090168;

  public static final int imageView2 = 0x7f090169;

  public static final int imageWatcherFragment = 0x7f09016a;

  /**
   * image_loop_wrap at 0x016b follows imageWatcherFragment at 0x016a because uppercase W sorts
   * before the underscore.
   */
  public static final int image_loop_wrap = 0x7f09016b;

  public static final int image_play = 0x7f09016c;

  public static final int img_air_wind = 0x7f09016d;

  public static final int inboxContentFragment = 0x7f09016e;

  public static final int inboxFragment = 0x7f09016f;

  public static final int indicator = 0x7f090171;

  public static final int info_news_bg = 0x7f090173;

  public static final int info_news_off = 0x7f090174;

  public static final int info_news_on = 0x7f090175;

  public static final int info_news_title = 0x7f090176;

  public static final int install_tip = 0x7f090177;

  public static final int ip = 0x7f09017a;

  public static final int item_laboratory = 0x7f09017c;

  public static final int item_laboratory_map_pip = 0x7f09017d;

  public static final int jieqi = 0x7f090181;

  public static final int label = 0x7f090184;

  public static final int laboratoryFragment = 0x7f090186;

  public static final int laboratory_download = 0x7f090187;

  public static final int launcherSettingFragment = 0x7f090188;

  public static final int left = 0x7f09018a;

  public static final int lightAppStoreEventFragment = 0x7f09018d;

  public static final int lightAppStoreFragment = 0x7f09018e;

  public static final int light_app = 0x7f09018f;

  public static final int light_container = 0x7f090190;

  public static final int light_night_bg = 0x7f090191;

  public static final int light_night_title = 0x7f090192;

  public static final int light_switch_img = 0x7f090193;

  public static final int limit = 0x7f090194;

  public static final int line = 0x7f090195;

  public static final int linearlayout = 0x7f090199;

  public static final int lo_temperature = 0x7f09019d;

  public static final int loading = 0x7f09019e;

  public static final int local = 0x7f09019f;

  public static final int localAppFolderFragment = 0x7f0901a0;

  public static final int local_app = 0x7f0901a1;

  public static final int location = 0x7f0901a3;

  public static final int logReportFragment = 0x7f0901a4;

  public static final int log_report = 0x7f0901a5;

  public static final int log_upload_tip = 0x7f0901a6;

  /**
   * The login IDs run 0x01a7 to 0x01ab, from loginFragment through logout, so the Fragment name
   * again leads its group.
   */
  public static final int loginFragment = 0x7f0901a7;

  public static final int login_container = 0x7f0901a8;

  public static final int login_model = 0x7f0901a9;

  public static final int login_un_container = 0x7f0901aa;

  public static final int logout = 0x7f0901ab;

  public static final int lyrics = 0x7f0901ae;

  public static final int main_title = 0x7f0901b0;

  public static final int manager = 0x7f0901b1;

  public static final int map_container = 0x7f0901b2;

  public static final int map_icon = 0x7f0901b3;

  /**
   * map_remain_cur and map_road_cur are distinct from remain_cur at 0x025a and road_cur at 0x0267;
   * lookups by the shorter names do not reach the map_ views.
   */
  public static final int map_remain_cur = 0x7f0901b4;

  public static final int map_road_cur = 0x7f0901b5;

  public static final int mask_layout = 0x7f0901b7;

  public static final int max_min = 0x7f0901cf;

  public static final int media = 0x7f0901d0;

  public static final int memory_clear = 0x7f0901d1;

  public static final int menu = 0x7f0901d2;

  public static final int menu_container = 0x7f0901d3;

  public static final int menu_content = 0x7f0901d4;

  public static final int menu_term = 0x7f0901d5;

  public static final int mini = 0x7f0901d8;

  public static final int mobile = 0x7f0901d9;

  public static final int mode = 0x7f0901da;

  /**
   * music and its eight music_ IDs are consecutive from 0x01fa to 0x0202, with music_next,
   * music_play and music_prev in name order rather than on-screen order.
   */
  public static final int music = 0x7f0901fa;

  public static final int music_container = 0x7f0901fb;

  public static final int music_icon = 0x7f0901fc;

  public static final int music_next = 0x7f0901fd;

  public static final int music_play = 0x7f0901fe;

  public static final int music_prev = 0x7f0901ff;

  public static final int music_process = 0x7f090200;

  public static final int music_singer = 0x7f090201;

  public static final int music_title = 0x7f090202;

  public static final int name = 0x7f090203;

  /**
   * nav_graph at 0x0205 and nav_host_fragment at 0x0206 share the nav_ prefix with the nav_tmp IDs
   * and nav_wind_level at 0x0208 to 0x020b, but the values alone do not tie them together.
   */
  public static final int nav_graph = 0x7f090205;

  public static final int nav_host_fragment = 0x7f090206;

  public static final int nav_tmp = 0x7f090208;

  public static final int nav_tmp_plus = 0x7f090209;

  public static final int nav_tmp_sub = 0x7f09020a;

  public static final int nav_wind_level = 0x7f09020b;

  public static final int navigator_bar = 0x7f090213;

  public static final int news_paly_wrap = 0x7f090215;

  public static final int next = 0x7f090216;

  public static final int night_container = 0x7f090217;

  public static final int night_switch_img = 0x7f090218;

  public static final int nongli = 0x7f09021b;

  public static final int normal_mode = 0x7f09021d;

  public static final int notification = 0x7f09021e;

  public static final int num = 0x7f090224;

  public static final int ok = 0x7f090226;

  public static final int permission = 0x7f090235;

  public static final int persistent_app = 0x7f090236;

  public static final int pipAppContainerFragment = 0x7f090238;

  public static final int pipLocalAppFolderFragment = 0x7f090239;

  public static final int pip_app = 0x7f09023a;

  public static final int play = 0x7f09023b;

  public static final int plugin = 0x7f09023c;

  public static final int plugin_air_container = 0x7f09023d;

  public static final int plugin_other_container = 0x7f09023e;

  public static final int point_entry = 0x7f09023f;

  public static final int pre = 0x7f090242;

  public static final int privacyFragment = 0x7f090244;

  public static final int process = 0x7f090245;

  public static final int process_bg = 0x7f090246;

  public static final int progress = 0x7f090247;

  public static final int progress_plus = 0x7f09024a;

  public static final int progress_subtract = 0x7f09024b;

  /**
   * The six qrcode IDs run unbroken from 0x024c to 0x0251.
   */
  public static final int qrcode = 0x7f09024c;

  public static final int qrcode_flush = 0x7f09024d;

  public static final int qrcode_get_fail = 0x7f09024e;

  public static final int qrcode_get_wrap = 0x7f09024f;

  public static final int qrcode_show_wrap = 0x7f090250;

  public static final int qrcode_tip = 0x7f090251;

  public static final int ratio_item_container = 0x7f090254;

  public static final int recycler_view = 0x7f090256;

  public static final int refresh = 0x7f090257;

  public static final int relative = 0x7f090258;

  /**
   * remain, remain_cur and remain_total take entries 0x0259 to 0x025b.
   */
  public static final int remain = 0x7f090259;

  public static final int remain_cur = 0x7f09025a;

  public static final int remain_total = 0x7f09025b;

  public static final int report_id = 0x7f09025d;

  public static final int reset = 0x7f09025e;

  public static final int restore = 0x7f090260;

  public static final int right = 0x7f090263;

  public static final int road_cur = 0x7f090267;

  public static final int rubbishFragment = 0x7f09026e;

  public static final int score = 0x7f090273;

  public static final int screenshots = 0x7f090275;

  public static final int select_view = 0x7f090294;

  public static final int select_wallpaper = 0x7f090295;

  public static final int selector = 0x7f090298;

  public static final int set_wallpaper = 0x7f090299;

  public static final int set_wallpaper_bottom = 0x7f09029a;

  public static final int set_wallpaper_view = 0x7f09029b;

  public static final int settingFragment = 0x7f09029c;

  /**
   * sf at 0x029d and sf_wallpaper at 0x029e are kept under their names as spelled.
   */
  public static final int sf = 0x7f09029d;

  public static final int sf_wallpaper = 0x7f09029e;

  public static final int shutdown = 0x7f0902a3;

  public static final int singer = 0x7f0902a5;

  public static final int size = 0x7f0902a6;

  public static final int sort_item_container = 0x7f0902b1;

  public static final int source_arrow = 0x7f0902b2;

  public static final int source_icon = 0x7f0902b3;

  public static final int source_select = 0x7f0902b4;

  public static final int source_title = 0x7f0902b5;

  public static final int speed_anim = 0x7f0902bb;

  public static final int speed_default_icon = 0x7f0902bc;

  public static final int speed_layout = 0x7f0902bd;

  public static final int start = 0x7f0902c7;

  public static final int status_bar = 0x7f0902cd;

  public static final int stop = 0x7f0902ce;

  public static final int submit = 0x7f0902d1;

  public static final int sure = 0x7f0902d3;

  /**
   * The six switch_ IDs run 0x02d4 to 0x02d9. Three of them, ai_show, full_screen and info_news,
   * have tv_ counterparts at 0x0323, 0x0324 and 0x0326.
   */
  public static final int switch_ai_show = 0x7f0902d4;

  public static final int switch_full_screen = 0x7f0902d5;

  public static final int switch_image_loop = 0x7f0902d6;

  public static final int switch_info_news = 0x7f0902d7;

  public static final int switch_map_pip = 0x7f0902d8;

  public static final int switch_system = 0x7f0902d9;

  public static final int system = 0x7f0902da;

  /**
   * tab_download and tab_installed at 0x02dc and 0x02dd sit in the same run as tab_layout and the
   * two tab_wallpaper_ IDs, which end at 0x02e0.
   */
  public static final int tab_download = 0x7f0902dc;

  public static final int tab_installed = 0x7f0902dd;

  public static final int tab_layout = 0x7f0902de;

  public static final int tab_wallpaper_center = 0x7f0902df;

  public static final int tab_wallpaper_mine = 0x7f0902e0;

  public static final int temperature = 0x7f0902ee;

  public static final int temperature_wv = 0x7f0902ef;

  public static final int temperature_wv_wrap = 0x7f0902f0;

  /**
   * textView at 0x02f8 comes before text_classify at 0x02f9 because uppercase V sorts before the
   * underscore.
   */
  public static final int textView = 0x7f0902f8;

  public static final int text_classify = 0x7f0902f9;

  public static final int text_image_loop = 0x7f0902fa;

  public static final int text_loop_wallpaper_tip = 0x7f0902fe;

  public static final int text_screen_ratio = 0x7f0902ff;

  public static final int text_sort = 0x7f090300;

  public static final int text_wallpaper_category = 0x7f090301;

  public static final int themeSettingFragment = 0x7f090308;

  public static final int time = 0x7f090309;

  public static final int tip = 0x7f09030a;

  public static final int tip_image_loop = 0x7f09030b;

  public static final int tip_text = 0x7f09030c;

  /**
   * tips at 0x030d follows tip_text at 0x030c because the underscore sorts before a lowercase s.
   */
  public static final int tips = 0x7f09030d;

  public static final int title = 0x7f09030e;

  public static final int title_type = 0x7f090311;

  /**
   * toSetting at 0x0312 precedes today at 0x0313 because uppercase S sorts before lowercase d.
   */
  public static final int toSetting = 0x7f090312;

  public static final int today = 0x7f090313;

  public static final int toolbar = 0x7f090315;

  public static final int top_layout = 0x7f090318;

  public static final int traffic = 0x7f09031a;

  public static final int tv_ai_show = 0x7f090323;

  public static final int tv_full_screen = 0x7f090324;

  public static final int tv_info_news = 0x7f090326;

  public static final int tv_set_launcher = 0x7f090327;

  public static final int uninstall = 0x7f09032c;

  public static final int unread = 0x7f09032e;

  public static final int upgrade = 0x7f090330;

  public static final int upgradeFragment = 0x7f090331;

  public static final int upload_speed = 0x7f090332;

  public static final int upload_speed_unit = 0x7f090333;

  public static final int usb = 0x7f090334;

  public static final int used = 0x7f090336;

  public static final int user_login = 0x7f090337;

  public static final int user_un_login = 0x7f090338;

  /**
   * version, version_code, version_name and version_new are consecutive from 0x033d to 0x0340.
   */
  public static final int version = 0x7f09033d;

  public static final int version_code = 0x7f09033e;

  public static final int version_name = 0x7f09033f;

  public static final int version_new = 0x7f090340;

  public static final int video = 0x7f090342;

  public static final int view_pager = 0x7f090344;

  public static final int voice_change = 0x7f09034b;

  public static final int voice_input = 0x7f09034c;

  /**
   * The four wallpaper Fragment IDs take 0x034d to 0x0350, ahead of wallpaper_filter_wrap at
   * 0x0351.
   */
  public static final int wallpaperFilterFragment = 0x7f09034d;

  public static final int wallpaperFragment = 0x7f09034e;

  public static final int wallpaperPreviewFragment = 0x7f09034f;

  public static final int wallpaperUploadFragment = 0x7f090350;

  public static final int wallpaper_filter_wrap = 0x7f090351;

  public static final int wallpaper_view_pager = 0x7f090352;

  public static final int wallpaper_wrap = 0x7f090353;

  public static final int weather = 0x7f090354;

  public static final int website = 0x7f090355;

  public static final int webviewFragment = 0x7f090356;

  public static final int webview_fragment_container = 0x7f090357;

  public static final int week = 0x7f090358;

  /**
   * wheel_temp and wheel_temp_unit are adjacent at 0x0359 and 0x035a.
   */
  public static final int wheel_temp = 0x7f090359;

  public static final int wheel_temp_unit = 0x7f09035a;

  public static final int wifi = 0x7f09035b;

  public static final int wx_shape_container = 0x7f090363;

  public static final int year = 0x7f090364;

  /**
   * yi and yi_tip hold the highest values, 0x7f090365 and 0x7f090366; the entry index 0x0366 is
   * 3×256 + 6×16 + 6 = 870.
   */
  public static final int yi = 0x7f090365;

  public static final int yi_tip = 0x7f090366;
}
