/*
 * Maps each piece of the launcher's user-facing text to an int identifier, one public static final
 * field per entry, grouped by name prefix such as about_, backup_, controller_ and utilities_.
 * Nothing runs here; other code only reads the fields. Each field is a constant expression, so
 * javac copies its number into every class that reads it, and a changed value reaches those
 * classes only when they are recompiled. The numbers follow the alphabetical order of the names,
 * not their order in the file. For example, backup_title is listed first in its group yet holds
 * 2131886179, above backup_all_select at 2131886156.
 */
package com.drarotia.launcher;

/**
 * Declared final so it cannot be subclassed; every member is static, so callers read the fields
 * without creating an instance.
 */
public final class R$string {
    //关于界面字符串
    public static final int about_title = 2131886111;
    //IPC提示信息 1
    public static final int about_ipc_1 = 2131886109;
    //IPC提示信息 2
    public static final int about_ipc_2 = 2131886110;
    //检查更新二维码提示
    public static final int about_check_qrcode_tip = 2131886107;
    //检测升级
    public static final int about_check_upgrade = 2131886108;
    /**
     * ai_read_empty is not part of any group, and its value, 2131886112, is one above about_title
     * (2131886111), which matches the alphabetical order of the two names.
     */
    public static final int ai_read_empty = 2131886112;
    /**
     * The seven app_download_ values are consecutive in alphabetical order of their suffixes, from
     * download at 2131886114 up to waiting at 2131886120, while the source lists install first.
     * Reading each state through its own field keeps callers correct whatever the numbers are.
     */
    public static final int app_download_install = 2131886115;
    public static final int app_download_download = 2131886114;
    public static final int app_download_update = 2131886119;
    public static final int app_download_run = 2131886117;
    public static final int app_download_uninstall = 2131886118;
    public static final int app_download_pause = 2131886116;
    public static final int app_download_waiting = 2131886120;
    public static final int app_install = 2131886127;
    public static final int app_local_title = 2131886128;
    /**
     * The six app_file_manager_ entries run from delete_content (2131886121) to not_exist
     * (2131886126); the two delete_ entries are listed last in the source but hold the lowest
     * numbers in the group.
     */
    public static final int app_file_manager_empty_directory = 2131886123;
    public static final int app_file_manager_fold_not_support = 2131886124;
    public static final int app_file_manager_no_permission = 2131886125;
    public static final int app_file_manager_not_exist = 2131886126;
    public static final int app_file_manager_delete_content = 2131886121;
    public static final int app_file_manager_delete_title = 2131886122;
    // 应用管理界面的下载卡片
    public static final int app_manager_download = 2131886129;
    // 应用管理界面的下载卡片item标题
    public static final int app_manager_download_name = 2131886130;
    // 应用管理界面的下载卡片item操作类型
    public static final int app_manager_download_operation = 2131886131;
    // 应用管理界面的下载卡片item大小
    public static final int app_manager_download_size = 2131886132;
    // 应用管理界面的下载卡片item下载状态
    public static final int app_manager_download_state = 2131886133;
    // 应用管理界面卸载按钮
    public static final int app_manager_uninstall = 2131886134;
    // 应用管理界面卸载按钮提示
    public static final int app_manager_uninstall_btn_tip = 2131886135;
    // 应用管理界面更新按钮
    public static final int app_manager_update = 2131886136;
    // 名称
    public static final int app_name = 2131886137;
    //应用信息
    public static final int appdetail_info_title = 2131886141;
    //应用相关推荐
    public static final int appdetail_relative_title = 2131886142;
    //更新
    public static final int appdetail_update = 2131886143;
    //下载
    public static final int appdetail_download = 2131886139;
    //版本
    public static final int appdetail_version_name = 2131886144;
    //应用描述信息
    public static final int appdetail_info_desc = 2131886140;
    //应用商店子菜单儿童
    public static final int appstore_menu_child = 2131886145;
    //应用商店子菜单游戏
    public static final int appstore_menu_game = 2131886146;
    //应用商店子菜单生活
    public static final int appstore_menu_life = 2131886147;
    //应用商店子菜单管理
    public static final int appstore_menu_manager = 2131886148;
    //应用商店子菜单管理的Title
    public static final int appstore_menu_manager_title = 2131886149;
    //应用商店子菜单音乐
    public static final int appstore_menu_music = 2131886150;
    //应用商店子菜单工具
    public static final int appstore_menu_tool = 2131886151;
    //应用商店子菜单排行榜
    public static final int appstore_menu_top = 2131886152;
    //应用商店子菜单视频
    public static final int appstore_menu_video = 2131886153;
    /**
     * appstore_title (2131886154) and appstore_version_tip (2131886155) close the appstore_ run,
     * which the menu entries above start at 2131886145.
     */
    public static final int appstore_title = 2131886154;
    public static final int appstore_version_tip = 2131886155;
    /**
     * The backup_ group spans 2131886156 to 2131886179 in no particular source order.
     * backup_restore_share_code_title, further down, still gets 2131886167, between
     * backup_restore_share and backup_restore_share_input, because its place comes from its name
     * alone.
     */
    public static final int backup_title = 2131886179;
    public static final int backup_all_select = 2131886156;
    public static final int backup_backup_empty_tip = 2131886158;
    public static final int backup_backup_ing = 2131886159;
    public static final int backup_backup_result_failed = 2131886160;
    public static final int backup_backup_result_success = 2131886161;
    public static final int backup_restore_empty_ing = 2131886163;
    public static final int backup_restore_empty_ing_tip = 2131886164;
    public static final int backup_restore_empty_tip = 2131886165;
    public static final int backup_restore_share_input = 2131886168;
    public static final int backup_restore_share_input_empty = 2131886169;
    public static final int backup_restore_share_input_error = 2131886170;
    public static final int backup_restore_title = 2131886172;
    public static final int backup_share_create = 2131886177;
    //分享二维码的标题
    public static final int backup_restore_share_code_title = 2131886167;
    public static final int backup_share_backup_ing = 2131886173;
    public static final int backup_share_code_tip = 2131886174;
    public static final int backup_share_code_tip_failed_tip = 2131886175;
    public static final int backup_share_code_tip_success = 2131886176;
    public static final int backup_submit = 2131886178;
    public static final int backup_restore_share = 2131886166;
    public static final int backup_backup_share_empty_tip = 2131886162;
    public static final int backup_restore_submit = 2131886171;
    public static final int backup_backup_copy_success = 2131886157;
    /**
     * cancel (2131886198) comes after the calender_ entries, which reach 2131886190, and before
     * car_service_tab_title (2131886199), because cal, can and car sort in that order.
     */
    public static final int cancel = 2131886198;
    public static final int calender_event_empty = 2131886189;
    public static final int calender_event_title_empty = 2131886190;
    //中国历法-节气
    public static final int calender_chinese_jieqi_tip = 2131886187;
    //中国历法-宜
    public static final int calender_chinese_yi_tip = 2131886188;
    public static final int car_service_tab_title = 2131886199;
    public static final int car_service_title = 2131886200;
    public static final int click_upload_wallpaper = 2131886205;
    /**
     * In all five open/close pairs of command_ entries, the open value is 6 above the close value,
     * for example 2131886211 and 2131886217 for after_clear_fog. Nothing in this class ties the
     * two together, so each must be read through its own field.
     */
    public static final int command_air_open = 2131886206;
    public static final int command_air_shutdown = 2131886207;
    public static final int command_blow_defrost = 2131886208;
    public static final int command_blow_face = 2131886209;
    public static final int command_blow_foot = 2131886210;
    /**
     * command_outer_loop is listed near the top of the command_ block yet holds its highest value,
     * 2131886222, one above command_open_seat_heat.
     */
    public static final int command_outer_loop = 2131886222;
    public static final int command_close_after_clear_fog = 2131886211;
    public static final int command_close_cleanse = 2131886212;
    public static final int command_close_refrigeration = 2131886213;
    public static final int command_close_seat_airy = 2131886214;
    public static final int command_close_seat_heat = 2131886215;
    public static final int command_inner_loop = 2131886216;
    public static final int command_open_after_clear_fog = 2131886217;
    public static final int command_open_cleanse = 2131886218;
    public static final int command_open_refrigeration = 2131886219;
    public static final int command_open_seat_airy = 2131886220;
    public static final int command_open_seat_heat = 2131886221;
    //手机页面刷新
    public static final int controller_mobile_refresh = 2131886226;
    /**
     * controller_mobile (2131886225) is one below controller_mobile_refresh (2131886226), even
     * though it is listed after it.
     */
    public static final int controller_mobile = 2131886225;
    //通知为空
    public static final int controller_notification_empty = 2131886227;
    //未读通知数量
    public static final int controller_notification_unread_count = 2131886228;
    //关闭蓝牙
    public static final int controller_power_bluetooth_close = 2131886229;
    //打开蓝牙
    public static final int controller_power_bluetooth_open = 2131886230;
    //屏幕亮度
    public static final int controller_power_brightness = 2131886231;
    //定位
    public static final int controller_power_location = 2131886232;
    //切换主题
    public static final int controller_power_theme = 2131886233;
    //音乐音量
    public static final int controller_power_volume_music = 2131886234;
    //系统音量
    public static final int controller_power_volume_system = 2131886235;
    //连接Wifi
    public static final int controller_power_wifi_connect = 2131886236;
    //断开Wifi
    public static final int controller_power_wifi_disconnect = 2131886237;
    //控制中心标题
    public static final int controller_title = 2131886238;
    /**
     * confirm (2131886223) and content_loop_image (2131886224) fall between command_outer_loop
     * (2131886222) and controller_mobile (2131886225) because of their names, not because of their
     * place after the controller_ block.
     */
    public static final int confirm = 2131886223;
    public static final int content_loop_image = 2131886224;
    /**
     * day (2131886239) lies 11 below hour (2131886250); names such as default_wallpaper and
     * dynamic_wallpaper sort between them and take numbers in that gap.
     */
    public static final int hour = 2131886250;
    public static final int day = 2131886239;
    public static final int laboratory_setting_title = 2131886255;
    public static final int light_app_game_title = 2131886256;
    public static final int light_app_hot_title = 2131886257;
    public static final int light_app_new_title = 2131886258;
    public static final int light_app_title = 2131886259;
    public static final int light_app_video_title = 2131886260;
    public static final int listen_app_title = 2131886261;
    /**
     * The login_tip_ group runs from login_tip_ai (2131886262) to login_tip_card_unlogin_tip
     * (2131886281); login_tip_card itself is 2131886264, so the card entries listed first in the
     * source are not the lowest.
     */
    public static final int login_tip_ai = 2131886262;
    public static final int login_tip_card_login_wx = 2131886268;
    public static final int login_tip_card_login_wx_error = 2131886269;
    public static final int login_tip_card_logout_tip_title = 2131886275;
    public static final int login_tip_card_logout_tip_title_channel = 2131886276;
    public static final int login_tip_card_logout_tip_title_copy = 2131886277;
    public static final int login_tip_card_logout_tip_title_copy_success = 2131886278;
    public static final int login_tip_card_logout_tip_title_tip = 2131886279;
    public static final int login_tip_card_unlogin_name = 2131886280;
    public static final int login_tip_card_unlogin_tip = 2131886281;
    public static final int login_tip_card_id_name = 2131886265;
    public static final int login_tip_card_log_report = 2131886266;
    public static final int login_tip_card_login_success = 2131886267;
    public static final int login_tip_card_logout_tip_content = 2131886274;
    public static final int login_tip_car = 2131886263;
    public static final int login_tip_card = 2131886264;
    public static final int login_tip_card_logout = 2131886273;
    public static final int login_tip_card_login_wx_error_logout = 2131886270;
    public static final int login_tip_card_login_wx_in = 2131886271;
    public static final int login_tip_card_login_wx_scan_error = 2131886272;
    public static final int map_amap_byd_title = 2131886297;
    public static final int map_amap_clone_title = 2131886298;
    public static final int map_amap_empty = 2131886299;
    public static final int map_amap_empty_small = 2131886300;
    public static final int map_amap_empty_tip = 2131886301;
    //浮窗标题
    public static final int map_amap_float_title = 2131886302;
    public static final int map_amap_title = 2131886303;
    /**
     * map_remain_dis (2131886314) is listed early in the map_ block, but by name it falls after
     * map_next_road_tip (2131886313) and before map_roung_in (2131886315), which fixes its value.
     */
    public static final int map_remain_dis = 2131886314;
    public static final int map_amap_zhenghe_title = 2131886304;
    //后左转弯视图
    public static final int map_back_left = 2131886305;
    //后右转弯视图
    public static final int map_back_right = 2131886306;
    public static final int map_biz_title = 2131886307;
    //左前转弯视图
    public static final int map_front_left = 2131886308;
    //左前转弯之后直行视图
    public static final int map_front_left_straight = 2131886309;
    //右前转弯视图
    public static final int map_front_right = 2131886310;
    //右前转弯之后直行视图
    public static final int map_front_right_straight = 2131886311;
    public static final int map_home_title = 2131886312;
    //下一道路提示
    public static final int map_next_road_tip = 2131886313;
    //进环岛视图
    public static final int map_roung_in = 2131886315;
    //出环岛视图
    public static final int map_roung_out = 2131886316;
    //隧道视图
    public static final int map_roung_tunnel = 2131886317;
    //直行视图
    public static final int map_straight = 2131886318;
    //直行之后直行
    public static final int map_straight_straight = 2131886319;
    //掉头
    public static final int map_turn_around = 2131886320;
    //左转
    public static final int map_turn_left = 2131886321;
    //右转
    public static final int map_turn_right = 2131886322;
    /**
     * The music_ entries are consecutive from 2131886409 to 2131886417; music_title (2131886416)
     * sits near the top of that range because of where its name sorts.
     */
    public static final int music_aiquting_title = 2131886409;
    public static final int music_kuwo_title = 2131886412;
    //酷我
    public static final int music_kuwo_byd_title = 2131886411;
    public static final int music_kugou_title = 2131886410;
    public static final int music_qishui_title = 2131886413;
    public static final int music_qq_empty = 2131886414;
    public static final int music_qq_title = 2131886415;
    public static final int music_title = 2131886416;
    public static final int music_wangyiyun_title = 2131886417;
    /**
     * The six network_tip_ values are consecutive: 2g to 5g take 2131886420 to 2131886423, then no
     * takes 2131886424 and wifi 2131886425, so wifi is the highest although it is listed before
     * no.
     */
    public static final int network_tip_2g = 2131886420;
    public static final int network_tip_3g = 2131886421;
    public static final int network_tip_4g = 2131886422;
    public static final int network_tip_5g = 2131886423;
    public static final int network_tip_wifi = 2131886425;
    public static final int network_tip_no = 2131886424;
    public static final int notification_channel_name = 2131886429;
    public static final int notification_empty_tip = 2131886430;
    /**
     * mil (2131886345) and minute (2131886346) sort after the map_ block, while km (2131886254)
     * sits just below laboratory_setting_title (2131886255); being close together in the file says
     * nothing about their values.
     */
    public static final int mil = 2131886345;
    public static final int minute = 2131886346;
    public static final int km = 2131886254;
    public static final int news_source_baidu = 2131886426;
    public static final int news_source_toutiao = 2131886427;
    public static final int news_source_weibo = 2131886428;
    public static final int notification_title = 2131886431;
    /**
     * The nine privacy_tip_ numbers are consecutive in suffix order, from privacy_tip_1 at
     * 2131886438 to privacy_tip_9 at 2131886446. privacy_tip_cancel, privacy_tip_ok and
     * privacy_title follow at 2131886447 to 2131886449, although the source lists them out of
     * order.
     */
    public static final int privacy_tip_9 = 2131886446;
    public static final int privacy_tip_8 = 2131886445;
    public static final int privacy_title = 2131886449;
    public static final int privacy_tip_6 = 2131886443;
    public static final int privacy_tip_7 = 2131886444;
    public static final int privacy_tip_3 = 2131886440;
    public static final int privacy_tip_1 = 2131886438;
    public static final int privacy_tip_2 = 2131886439;
    public static final int privacy_tip_5 = 2131886442;
    public static final int privacy_tip_4 = 2131886441;
    /**
     * download_expr (2131886242) falls numerically between default_wallpaper (2131886240) and
     * dynamic_wallpaper (2131886243), not next to the privacy entries around it.
     */
    public static final int download_expr = 2131886242;
    public static final int plugin_add = 2131886437;
    /**
     * router_open_error (2131886450) follows privacy_title (2131886449) and comes before
     * rubbish_clear_process_apk (2131886451).
     */
    public static final int router_open_error = 2131886450;
    public static final int privacy_tip_cancel = 2131886447;
    public static final int privacy_tip_ok = 2131886448;
    //清除项目：APK文件清除
    public static final int rubbish_clear_process_apk = 2131886451;
    //深度清理
    public static final int rubbish_clear_process_deep_clear = 2131886452;
    //安装包清理
    public static final int rubbish_clear_process_install_cache = 2131886453;
    /**
     * By name, rubbish_clear_process_tip falls between install_cache and uninstall_cache, so the
     * rubbish_clear_process_ entries stay consecutive from 2131886451 to 2131886455.
     */
    public static final int rubbish_clear_process_tip = 2131886454;
    //卸载残留清理
    public static final int rubbish_clear_process_uninstall_cache = 2131886455;
    /**
     * The three scan tips are consecutive: 2131886456 for the unnumbered one, then 2131886457 for
     * _1 and 2131886458 for _2.
     */
    public static final int rubbish_clear_scan_process_tip = 2131886456;
    public static final int rubbish_clear_scan_process_tip_1 = 2131886457;
    public static final int rubbish_clear_scan_process_tip_2 = 2131886458;
    public static final int rubbish_clear_success_tip = 2131886459;
    public static final int rubbish_clear_title = 2131886460;
    public static final int rubbish_submit = 2131886461;
    /**
     * second (2131886466) is one below sf_back_system_title (2131886467), which starts the sf_
     * block.
     */
    public static final int second = 2131886466;
    public static final int sf_back_system_title = 2131886467;
    public static final int sf_setting_bluetooth = 2131886469;
    //关于
    public static final int sf_setting_about = 2131886468;
    /**
     * The five sf_setting_launcher_ entries take 2131886472 to 2131886476, which places them
     * between sf_setting_laboratory (2131886471) and sf_setting_mobile (2131886477).
     */
    public static final int sf_setting_launcher = 2131886472;
    public static final int sf_setting_launcher_dialog_content = 2131886473;
    public static final int sf_setting_launcher_set_btn = 2131886474;
    public static final int sf_setting_launcher_set_tip = 2131886475;
    public static final int sf_setting_launcher_title = 2131886476;
    public static final int sf_setting_laboratory = 2131886471;
    public static final int sf_setting_hotpoint = 2131886470;
    //隐私设置标题
    public static final int sf_setting_privacy = 2131886478;
    public static final int sf_setting_ui = 2131886480;
    public static final int sf_setting_mobile = 2131886477;
    public static final int sf_setting_upgrade = 2131886481;
    public static final int sf_setting_wifi = 2131886482;
    public static final int sf_system_app_title = 2131886483;
    public static final int sf_wallpaper_title = 2131886484;
    /**
     * sf_setting_title is listed last in its group but falls between sf_setting_privacy
     * (2131886478) and sf_setting_ui (2131886480).
     */
    public static final int sf_setting_title = 2131886479;
    /**
     * The theme_settings_switch_ entries run from hide_ai (2131886495) to tip (2131886500);
     * hide_float_ball, listed first, is 2131886496.
     */
    public static final int theme_settings_switch_hide_float_ball = 2131886496;
    public static final int theme_settings_switch_tip = 2131886500;
    public static final int theme_settings_switch_hide_info_news = 2131886497;
    public static final int theme_settings_switch_hide_ai = 2131886495;
    public static final int theme_settings_switch_light = 2131886498;
    public static final int theme_settings_switch_night = 2131886499;
    public static final int theme_settings_navigation_bar_show = 2131886491;
    public static final int theme_settings_float_amap_pip = 2131886489;
    public static final int theme_settings_status_bar_ui_config = 2131886494;
    /**
     * The two status_bar_config_ sides are 2131886492 and 2131886493, and both come before
     * status_bar_ui_config (2131886494).
     */
    public static final int theme_settings_status_bar_config_left = 2131886492;
    public static final int theme_settings_status_bar_config_right = 2131886493;
    public static final int theme_settings_title = 2131886501;
    public static final int theme_settings_to_setting = 2131886502;
    //拷贝车控命令
    public static final int theme_settings_copy_cmd = 2131886488;
    //自定义应用选择达到最大个数提示
    public static final int tip_app_custom_reach_max = 2131886505;
    //当前应用已在应用中显示，无需再添加
    public static final int tip_app_custom_no_need_add = 2131886504;
    //这个应用您已经添加过，请勿重复添加
    public static final int tip_app_custom_dont_repeat_add = 2131886503;
    //编辑
    public static final int title_custom_app_edit = 2131886506;
    //选择
    public static final int title_custom_app_select = 2131886507;
    /**
     * theme_settings_music_plugin (2131886490) is listed after the tip_ and title_ entries, but it
     * sits one below theme_settings_navigation_bar_show (2131886491).
     */
    public static final int theme_settings_music_plugin = 2131886490;
    public static final int title_pip_app = 2131886508;
    /**
     * default_wallpaper (2131886240) and dynamic_wallpaper (2131886243) sit near day, far from the
     * wallpaper_ block, which starts at 2131886547.
     */
    public static final int default_wallpaper = 2131886240;
    public static final int dynamic_wallpaper = 2131886243;
    /**
     * upgrade_least (2131886509) and upgrade_least_cur (2131886510) sit just above title_pip_app
     * (2131886508); upgrade_title, listed after them, holds the highest upgrade_ value at
     * 2131886513.
     */
    public static final int upgrade_least = 2131886509;
    public static final int upgrade_least_cur = 2131886510;
    //升级
    public static final int upgrade_title = 2131886513;
    public static final int upgrade_submit_btn = 2131886511;
    public static final int upgrade_submit_btn_ing = 2131886512;
    //已用
    public static final int used = 2131886514;
    /**
     * wallpaper_population_uses (2131886549) falls between the two wallpaper_delete_ entries at
     * the end of the class (2131886547 and 2131886548) and the wallpaper_select_ entries
     * (2131886550 to 2131886552).
     */
    public static final int wallpaper_population_uses = 2131886549;
    // 本地壁纸
    public static final int wallpaper_title_local = 2131886556;
    public static final int wallpaper_select_process = 2131886551;
    public static final int wallpaper_select_success = 2131886552;
    public static final int wallpaper_select_fatal = 2131886550;
    public static final int wallpaper_submit = 2131886553;
    public static final int wallpaper_submit_used = 2131886554;
    /**
     * The weather_ entries hold the highest values in the class: weather_max_min is 2131886557,
     * and the two location permission texts are 2131886558 and 2131886559.
     */
    public static final int weather_permission_location = 2131886558;
    public static final int weather_permission_location_open = 2131886559;
    // 壁纸
    public static final int wallpaper_title = 2131886555;
    public static final int weather_max_min = 2131886557;
    // 实用小工具界面
    public static final int utilities_tab_title = 2131886545;
    // 备份和还原
    public static final int utilities_backup = 2131886515;
    // 自动备份
    public static final int utilities_backup_auto = 2131886516;
    // 恢复时间（已登录）
    public static final int utilities_backup_restore_time_login = 2131886517;
    // 恢复时间（无）
    public static final int utilities_backup_restore_time_no = 2131886518;
    // 恢复时间提示
    public static final int utilities_backup_restore_time_tip = 2131886519;
    // 恢复提示
    public static final int utilities_backup_restore_tip = 2131886520;
    // 上传提示
    public static final int utilities_backup_upload_tip = 2131886521;
    // http传文件
    public static final int utilities_http = 2131886522;
    // http传文件
    public static final int utilities_http_file = 2131886523;
    // 提取文件
    public static final int utilities_http_file_fetch = 2131886524;
    // 界面标题
    public static final int utilities_http_file_title = 2131886525;
    // 未连接网络时提示
    public static final int utilities_http_network_unconnected = 2131886526;
    // WLAN错误提示
    public static final int utilities_http_wlan_error = 2131886527;
    // 安装包
    public static final int utilities_item_file_apk = 2131886528;
    /**
     * utilities_item_file_frame (2131886529) has no note of its own; it sits between item_file_apk
     * (2131886528) and item_file_image (2131886530).
     */
    public static final int utilities_item_file_frame = 2131886529;
    // 图片
    public static final int utilities_item_file_image = 2131886530;
    // 本地存储
    public static final int utilities_item_file_local = 2131886531;
    // 文件管理
    public static final int utilities_item_file_manager = 2131886532;
    // 清理
    public static final int utilities_item_file_manager_clear = 2131886533;
    // 剩余空间
    public static final int utilities_item_file_manager_remain = 2131886534;
    // 已用空间
    public static final int utilities_item_file_manager_used = 2131886535;
    // 音乐
    public static final int utilities_item_file_music = 2131886536;
    // U盘
    public static final int utilities_item_file_usb = 2131886537;
    // 未检测到U盘
    public static final int utilities_item_file_usb_no = 2131886538;
    // 视频
    public static final int utilities_item_file_video = 2131886539;
    // 后台应用清理
    public static final int utilities_item_memory_clear = 2131886540;
    // 整理内存可以提高系统运行速度
    public static final int utilities_item_memory_clear_tip = 2131886541;
    // 流量
    public static final int utilities_item_traffic = 2131886542;
    // 遥控未识别出的类型
    public static final int utilities_remote__unknow_type = 2131886543;
    // 遥控不支持
    public static final int utilities_remote__unknow_unsupport = 2131886544;
    // 开始下载提示
    public static final int utilities_toast_push_info_begin_download = 2131886546;
    /**
     * wallpaper_delete_content_success is 2131886548, one above wallpaper_delete_content
     * (2131886547), although it is listed first; the pair closes the class but starts the
     * wallpaper_ range numerically.
     */
    public static final int wallpaper_delete_content_success = 2131886548;
    public static final int wallpaper_delete_content = 2131886547;
}
