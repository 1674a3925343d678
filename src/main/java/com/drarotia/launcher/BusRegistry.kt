/*
 * Feeds a fixed table of tag-to-method bindings into BusUtils through a reflective call, so each
 * listed method is known to the bus under its tag. registerBus finds the registration method by
 * reflection once, bus turns one table row into one invoke, and registerAll runs every row behind
 * a flag. Class names, method names and parameter types are plain strings, so the compiler does
 * not check them against the classes they name.
 */
package com.drarotia.launcher

import com.blankj.utilcode.util.BusUtils

/**
 * Registers every @BusUtils.Bus method of the app with blankj BusUtils (the original build's
 * Gradle plugin did this), so that BusUtils.register(obj) finds them and posts reach them. One
 * line per annotated method: tag, class, method, parameter type ("" for none), parameter name,
 * sticky. All use the annotation's defaults: thread mode POSTING, priority 0. App.onCreate calls
 * registerAll() once.
 */
object BusRegistry {
    /**
     * Lazy, so the reflective lookup and setAccessible run once, on first use. The eight parameter
     * types must match the method's declaration exactly, or getDeclaredMethod throws
     * NoSuchMethodException.
     */
    private val registerBus by lazy {
        BusUtils::class.java.getDeclaredMethod(
            "registerBus4Test", String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType
        ).apply { isAccessible = true }
    }

    private fun bus(tag: String, className: String, funName: String, paramType: String, paramName: String, sticky: Boolean) {
        // A null receiver works only for a static method. The fixed trailing arguments give every
        // row the same thread mode and priority.
        registerBus.invoke(null, tag, className, funName, paramType, paramName, sticky, "POSTING", 0)
    }

    private var registered = false

    @Synchronized
    fun registerAll() {
        if (registered) return
        // Set before the rows run, so if one row throws, a later call returns at once instead of
        // registering again.
        registered = true
        val p = "com.drarotia.launcher."
        // One tag can have several rows. A post of CLICK_FLOAT_BALL_EVENT is meant for each of the
        // four listed classes that has a registered instance.
        bus("CLICK_FLOAT_BALL_EVENT", p + "service.plugin.builtin.music.impl.widget.MusicSelectorView", "onClickFloatBallEvent", "", "", false)
        bus("CLICK_FLOAT_BALL_EVENT", p + "service.plugin.builtin.news.widgets.NewsSelectorView", "onClickFloatBallEvent", "", "", false)
        bus("CLICK_FLOAT_BALL_EVENT", p + "service.plugin.builtin.map.impl.widget.MapSelectorView", "onClickFloatBallEvent", "", "", false)
        bus("CLICK_FLOAT_BALL_EVENT", p + "main.MainActivity", "onFloatBallClick", "", "", false)
        bus("permission_can_request", p + "service.plugin.builtin.weather.WeatherNormalPluginFragment", "onPermissionChange", "", "", false)
        bus("tryRequestLocation", p + "service.plugin.builtin.weather.WeatherNormalPluginFragment", "requestLocationAgain", "", "", false)
        bus("key_check_is_need_auto_play", p + "service.plugin.builtin.info.InfoPluginFragment", "onPermissionCheck", "", "", false)
        // Primitive parameters are named by their Java keyword, as int here and boolean below.
        // Object types use the fully qualified class name.
        bus("key_pressed_start", p + "service.plugin.builtin.info.InfoPluginFragment", "onPressedStart", "int", "position", false)
        bus("key_pressed_stop", p + "service.plugin.builtin.info.InfoPluginFragment", "onPressedStop", "", "", false)
        bus("key_ai_voice_recognize", p + "service.plugin.builtin.info.InfoPluginFragment", "onAiVoiceRecognize", p + "service.plugin.builtin.info.bean.InfoNewsBean", "infoNewsBean", false)
        bus("key_ai_voice_speech", p + "service.plugin.builtin.info.InfoPluginFragment", "onAiVoiceSpeech", p + "service.plugin.builtin.info.bean.InfoNewsBean", "infoNewsBean", false)
        bus("MediaControlPlayEvent", p + "service.plugin.builtin.music.impl.common.MediaControllerService", "onMediaControlPlay", "int", "action", false)
        bus("key_ai_open_airCondition", p + "main.MainActivity", "onOpenAirCondition", "", "", false)
        bus("key_ai_launch_action", p + "main.MainActivity", "onAiLaunchAction", "java.lang.String", "action", false)
        bus("permission_re_check", p + "main.MainActivity", "onPermissionCheck", "", "", false)
        // Sticky is true here, unlike most rows. In BusUtils, a sticky bus can deliver an event
        // sent with postSticky to an object registered later.
        bus("key_switch_loop", p + "main.MainActivity", "switchLoopWallpaper", "boolean", "loop", true)
        bus("key_add_pip_app", p + "main.app.pip.PipAppDownloadFragment", "addPipApp", "", "", false)
        bus("key_add_pip_app", p + "main.app.pip.PipAppInstalledFragment", "addPipApp", "", "", false)
        bus("key_add_pip_app", p + "main.app.system.PipLocalAppFolderFragment", "addPipApp", "", "", false)
        bus("net_state_enable", p + "main.statusbar.StatusBarFragment", "refreshUserLogin", "", "", true)
        bus("net_state_enable", p + "main.login.LoginFragment", "refreshUserLogin", "", "", true)
        bus("key_back_home", p + "main.navigator.NavigatorBarFragment", "onHomeChange", "", "", false)
        bus("key_edit_mode_state_change", p + "main.navigator.NavigatorBarFragment", "onAppCustomEditModeStatusChange", "", "", false)
        // The plugin tag is sticky for HomePluginContainer but not for HomeSystemPluginContainer
        // further down.
        bus("plugin", p + "main.home.plugin.HomePluginContainer", "onPluginEventChange", "java.lang.Object", "arg", true)
        bus("key_restore_float_amap_show_state", p + "main.home.plugin.HomePluginContainer", "onResumeFloatAmapShowState", "", "", false)
        bus("plugin_selector", p + "main.home.PipHomeFragment", "onPluginSelectorChange", p + "service.plugin.builtin.bean.PluginNotify", "type", true)
        bus("plugin", p + "main.home.system.HomeSystemPluginContainer", "onPluginEventChange", "java.lang.Object", "arg", false)
        bus("key_wallpaper_filter", p + "main.wallpaper.item.WallpaperCenterFragment", "showFilterList", p + "main.wallpaper.FilterType", "filter", false)
        // The $ is escaped for Kotlin. The resulting string is the binary name of the nested class
        // SFWallpaper inside Wallpapger.
        bus("WallpaperDeleteEvent", p + "main.wallpaper.local.WallpaperLocalFragment", "onWallpaperChangeDeleteEvent", "com.sf.base.Wallpapger\$SFWallpaper", "arg", false)
        bus("WallpaperAddEvent", p + "main.wallpaper.local.WallpaperLocalFragment", "onWallpaperChangeEvent", "com.sf.base.Wallpapger\$SFWallpaper", "arg", false)
        bus("UpdateWallPaperMine", p + "main.wallpaper.local.WallpaperLocalFragment", "onWallpaperUpdateEvent", "", "", false)
        bus("key_switch_flush_box", p + "main.wallpaper.WallpaperFragment", "flushLoop", "", "", false)
        bus("key_switch_check_box", p + "main.wallpaper.WallpaperFragment", "switchLoop", "boolean", "isLoop", false)
    }
}
