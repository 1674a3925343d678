/*
 * Sets up the launcher process in two stages. attachBaseContext first tries to lift the platform's
 * hidden-API restrictions for this process. onCreate then brings up the launcher's singleton
 * services in a fixed order: analytics, system state (clock, Bluetooth, volume, location,
 * brightness, network), media and map controllers, app lists, theme, update, and UI state. The
 * companion `app` is assigned first in onCreate because later steps read it. `isForeground` is
 * kept current by an app-status listener registered near the end.
 */
package com.drarotia.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.autosize.AutoSizeAdaptListener
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.sf.base.User
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.backup.backup.BackupAutoManager
import com.drarotia.launcher.main.widgets.download.biz.DownloadInitHelper
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.service.local.LocalAppInstallReceiver
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.pip.AppPipService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.system.SystemBroadcastReceiver
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.network.NetworkState
import com.drarotia.launcher.service.theme.ThemeActivityCallbacks
import com.drarotia.launcher.service.theme.ThemeConfigListener
import com.drarotia.launcher.service.theme.ThemeRestartListener
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.update.impl.OKHttpUpdateHttpService
import com.drarotia.launcher.service.update.impl.AppUpgradeParser
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate
import dalvik.system.DexFile
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import prompter.UpgradePrompter
import reflection.HiddenApiBootstrap
import upgrade.UpgradeAppStatusListener
import upgrade.UpgradeFailureListener
import app.wallpaper.ui.WallpaperThemeListener

/**
 * The platform runs attachBaseContext before onCreate, so the reflection exemption is attempted
 * before any service below makes a reflective call.
 */
class App : Application() {

    /**
     * On API 28 and above, a direct exemption call is tried first using handles held by
     * HiddenApiBootstrap. If that call cannot be made or throws, an embedded dex is written to
     * disk and a static method in it is called instead. Below API 28 this does nothing beyond the
     * super call.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        //解除反射限制
        if (Build.VERSION.SDK_INT >= 28) {
            // If either handle is null, the direct call is skipped and `exempted` stays false,
            // which forces the dex route.
            val vmRuntime = HiddenApiBootstrap.vmRuntime
            val setHiddenApiExemptions = HiddenApiBootstrap.setHiddenApiExemptions
            var exempted = false
            if (vmRuntime != null && setHiddenApiExemptions != null) {
                // Any Throwable from the reflective invoke, including a wrapped exception from the
                // target, counts as failure rather than crashing startup.
                exempted = try {
                    // The exemption list holds signature prefixes. Every class descriptor begins
                    // with "L", so this single prefix covers all classes.
                    setHiddenApiExemptions.invoke(vmRuntime, arrayOf("L"))
                    true
                } catch (e: Throwable) {
                    false
                }
            }
            if (!exempted) {
                // Fall back to loading a bootstrap dex that exempts all hidden APIs
                val dexBytes = Base64.decode(
                    "ZGV4CjAzNQCl4EprGS2pXI/v3OwlBrlfRnX5rmkKVdN0CwAAcAAAAHhWNBIAAAAAAAAAAMgKAABEAAAAcAAAABMAAACAAQAACwAAAMwBAAAMAAAAUAIAAA8AAACwAgAAAwAAACgDAADsBwAAiAMAABYGAAAYBgAAHQYAACcGAAAvBgAAPwYAAEsGAABbBgAAcAYAAIIGAACJBgAAkQYAAJQGAACYBgAAnAYAAKIGAAClBgAAqgYAAMUGAADrBgAABwcAABsHAAAuBwAARAcAAFgHAABsBwAAgAcAAJcHAACzBwAA2wcAAAIIAAAlCAAAMQgAAEIIAABLCAAAUAgAAFMIAABhCAAAbwgAAHMIAAB2CAAAeggAAI4IAACjCAAAuAgAAMEIAADaCAAA3QgAAOUIAADwCAAA+QgAAAoJAAAeCQAAMQkAAD0JAABFCQAAUgkAAGwJAAB0CQAAfQkAAJgJAAChCQAArQkAAMUJAADXCQAA3QkAAOUJAADzCQAACwAAABEAAAASAAAAEwAAABQAAAAVAAAAFwAAABgAAAAZAAAAGgAAABsAAAAcAAAAHQAAAB4AAAAjAAAAJwAAACkAAAAqAAAAKwAAAAwAAAAAAAAA3AUAAA0AAAAAAAAA5AUAAA4AAAAAAAAA7AUAAA8AAAACAAAAAAAAABAAAAAGAAAA+AUAABAAAAAKAAAAAAYAACMAAAAOAAAAAAAAACYAAAAOAAAACAYAACcAAAAPAAAAAAAAACgAAAAPAAAACAYAACgAAAAPAAAAEAYAAAIAAAA/AAAAAwAAACEAAAALAAcABAAAAAsABwAFAAAACwAPAAkAAAALAAcACgAAAAsAAAAkAAAACwAHACUAAAAMAAcAIgAAAAwABgA9AAAADAAKAD4AAAANAAcAIgAAAAEAAwAzAAAABAACAC4AAAAFAAUANAAAAAYABgADAAAACAAHADcAAAAKAAQANgAAAAsABgADAAAADAAGAAIAAAAMAAYAAwAAAAwACQAvAAAADAAKAC8AAAAMAAgAMAAAAA0ABgADAAAADQABAEEAAAANAAAAQgAAAAsAAAARAAAABgAAAAAAAAAIAAAAAAAAAHgKAABmCgAADAAAABEAAAAGAAAAAAAAAAcAAAAAAAAAjgoAAHIKAAANAAAAAQAAAAYAAAAAAAAAIAAAAAAAAACxCgAAdQoAAAEAAQABAAAAAwoAAAQAAABwEAMAAAAOAAoAAAADAAEACAoAAHsAAABgBQEAEwYcADRlbQAcBQUAGgYxABIXI3cQABIIHAkHAE0JBwhuMAIAZQcMARwFBQAaBjQAEicjdxAAEggcCQcATQkHCBIYHAkQAE0JBwhuMAIAZQcMAhIFEhYjZhEAEgcaCC0ATQgGB24wBQBRBgwEHwQFABIlI1URABIGGgc1AE0HBQYSFhIHTQcFBm4wBQBCBQwDHwMKABIlI1URABIGGgc+AE0HBQYSFhIXI3cQABIIHAkSAE0JBwhNBwUGbjAFAEIFDAUfBQoAaQUKABIFEgYjZhEAbjAFAFMGDAVpBQkADgANABoFBgAaBjsAcTABAGUAKPcAAAYAAABrAAEAAQEJcgEAAQABAAAANwoAAAQAAABwEAMAAAAOAAMAAQABAAAAPAoAAAsAAAASECMAEgASAU0CAAFxEAoAAAAKAA8AAAAIAAEAAwABAEIKAAAdAAAAEhESAmIDCQA4AwYAYgMKADkDBAABIQ8BYgMKAGIECQASFSNVEQASBk0HBQZuMAUAQwUo8g0AASEo7wAADAAAAA0AAQABAQkaAwAAAAEAAABSCgAADQAAABIQIwASABIBGgIPAE0CAAFxEAoAAAAKAA8AAAABAAEAAQAAAFcKAAAEAAAAcBADAAAADgAEAAEAAQAAAFwKAAAeAAAAEgBgAQEAEwIcADUhAwAPAHEACwAAAAoBOQH7/xoAMgBxEAQAAABuEAAAAwAMAFIAAABxEA4AAAAKACjqAQAAAAAAAAABAAAAAQAAAAMAAAAHAAcACQAAAAIAAAAGABEAAgAAAAcAEAABAAAABwAAAAEAAAASAAAAAzEuMAAIPGNsaW5pdD4ABjxpbml0PgAOQVBQTElDQVRJT05fSUQACkJVSUxEX1RZUEUADkJvb3RzdHJhcENsYXNzABNCb290c3RyYXBDbGFzcy5qYXZhABBCdWlsZENvbmZpZy5qYXZhAAVERUJVRwAGRkxBVk9SAAFJAAJJSQACSUwABElMTEwAAUwAA0xMTAAZTGFuZHJvaWQvY29udGVudC9Db250ZXh0OwAkTGFuZHJvaWQvY29udGVudC9wbS9BcHBsaWNhdGlvbkluZm87ABpMYW5kcm9pZC9vcy9CdWlsZCRWRVJTSU9OOwASTGFuZHJvaWQvdXRpbC9Mb2c7ABFMamF2YS9sYW5nL0NsYXNzOwAUTGphdmEvbGFuZy9DbGFzczwqPjsAEkxqYXZhL2xhbmcvT2JqZWN0OwASTGphdmEvbGFuZy9TdHJpbmc7ABJMamF2YS9sYW5nL1N5c3RlbTsAFUxqYXZhL2xhbmcvVGhyb3dhYmxlOwAaTGphdmEvbGFuZy9yZWZsZWN0L01ldGhvZDsAJkxtZS93ZWlzaHUvZnJlZXJlZmxlY3Rpb24vQnVpbGRDb25maWc7ACVMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vQm9vdHN0cmFwQ2xhc3M7ACFMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vUmVmbGVjdGlvbjsAClJlZmxlY3Rpb24AD1JlZmxlY3Rpb24uamF2YQAHU0RLX0lOVAADVEFHAAFWAAxWRVJTSU9OX0NPREUADFZFUlNJT05fTkFNRQACVkwAAVoAAlpMABJbTGphdmEvbGFuZy9DbGFzczsAE1tMamF2YS9sYW5nL09iamVjdDsAE1tMamF2YS9sYW5nL1N0cmluZzsAB2NvbnRleHQAF2RhbHZpay5zeXN0ZW0uVk1SdW50aW1lAAFlAAZleGVtcHQACWV4ZW1wdEFsbAAHZm9yTmFtZQAPZnJlZS1yZWZsZWN0aW9uABJnZXRBcHBsaWNhdGlvbkluZm8AEWdldERlY2xhcmVkTWV0aG9kAApnZXRSdW50aW1lAAZpbnZva2UAC2xvYWRMaWJyYXJ5ABhtZS53ZWlzaHUuZnJlZXJlZmxlY3Rpb24ABm1ldGhvZAAHbWV0aG9kcwAZcmVmbGVjdCBib290c3RyYXAgZmFpbGVkOgAHcmVsZWFzZQAKc1ZtUnVudGltZQAWc2V0SGlkZGVuQXBpRXhlbXB0aW9ucwAQdGFyZ2V0U2RrVmVyc2lvbgAEdGhpcwAGdW5zZWFsAAx1bnNlYWxOYXRpdmUADnZtUnVudGltZUNsYXNzAAYABw4AFgAHDmr/AwEyCwEVEAMCNQvwBAREBhcBEg8DAzYLARsPqQUCBQMFBBkeAwAvCgAOAAcOACwBOgcOADYBOwcsnRriAQEDAC8KHgBIAAcOAA0ABw4AEwEtBx1yGWtaAAYXOBc8HxcABAEXAQEXBgEXHwYAAQACGQEZARkBGQEZARkGgYAEiAcDAAUACBoBCgEKB4iABKAHAYGABLQJAQnMCQGJAfQJAQnMCgEAAwALGgyBgAT4CgEJkAsBigIAAAAADgAAAAAAAAABAAAAAAAAAAEAAABEAAAAcAAAAAIAAAATAAAAgAEAAAMAAAALAAAAzAEAAAQAAAAMAAAAUAIAAAUAAAAPAAAAsAIAAAYAAAADAAAAKAMAAAEgAAAIAAAAiAMAAAEQAAAHAAAA3AUAAAIgAABEAAAAFgYAAAMgAAAIAAAAAwoAAAUgAAADAAAAZgoAAAAgAAADAAAAeAoAAAAQAAABAAAAyAoAAA==",
                    Base64.NO_WRAP
                )
                // With a base context the app's code cache directory is used. Without one,
                // java.io.tmpdir is used only if it is set, non-empty and exists. Otherwise dexDir
                // is null and the fallback is skipped with no error.
                val dexDir: File? = if (base != null) {
                    base.codeCacheDir
                } else {
                    val tmpDir = System.getProperty("java.io.tmpdir")
                    if (!TextUtils.isEmpty(tmpDir)) {
                        val tmpFile = File(tmpDir!!)
                        if (tmpFile.exists()) tmpFile else null
                    } else {
                        null
                    }
                }
                if (dexDir != null) {
                    // The file name comes from the current time in milliseconds, so each attempt
                    // writes a fresh file rather than reusing an old one.
                    val dexFile = File(dexDir, "${System.currentTimeMillis()}.dex")
                    try {
                        // `use` closes the stream before DexFile opens the file, so the whole byte
                        // array is on disk when it is read.
                        FileOutputStream(dexFile).use { it.write(dexBytes) }
                        // The class is loaded with a null loader and its no-argument static method
                        // is called reflectively. Any failure in the load, the lookup or the call
                        // is printed, and startup carries on.
                        DexFile(dexFile).loadClass("me.weishu.reflection.BootstrapClass", null)
                            .getDeclaredMethod("exemptAll").invoke(null) as Boolean
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    } finally {
                        if (dexFile.exists()) {
                            dexFile.delete()
                        }
                    }
                }
            }
        }
    }

    /**
     * The steps below depend on their order. Several services receive a context before their first
     * refresh. Listeners are registered before the calls that would notify them.
     */
    override fun onCreate() {
        super.onCreate()
        // This must come first: the telephony and Wi-Fi registrations below go through `app`, and
        // reading a lateinit before it is set throws.
        app = this
        BusRegistry.registerAll()
        Utils.init(this)
        LogUtils.getConfig().setLogSwitch(false)
        UMConfigure.setLogEnabled(false)
        // preInit runs before init with the same key and channel, which Umeng's SDK expects. The
        // analytics account hooks at the end of onCreate rely on this setup.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", DraroTiaDevice.channel)
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", DraroTiaDevice.channel, UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        // The session is restored before the userInfoView observer is attached at the end, so that
        // observer's first callback sees the restored state.
        AccountService.instance.restoreSession()

        val systemService = SystemService.instance
        // Each system sub-service gets its context before the first refresh, update or
        // registration call made on it.
        systemService.clockService.attach(this)
        val bluetooth = systemService.bluetoothService
        bluetooth.context = this
        bluetooth.refreshState()
        val volume = systemService.volumeService
        volume.context = this
        volume.updateVolume(3)
        volume.updateVolume(1)
        systemService.locationService.attach(this)
        val brightness = systemService.brightnessService
        brightness.context = this
        // The LiveData is seeded with the current brightness so observers have a value before any
        // change happens. The content observer then follows later changes to the screen_brightness
        // setting, including descendant URIs.
        brightness.brightnessLive.value = BrightnessUtils.getBrightness()
        brightness.context?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor("screen_brightness"), true, brightness.observer
        )
        val network = systemService.network
        // Network state is seeded synchronously. After that, three separate sources keep it
        // current: the connectivity listener, the telephony signal-strength listener, and the
        // Wi-Fi RSSI broadcast.
        network.state.value = NetworkState(NetworkUtils.getNetworkType(), 0)
        network.refreshWifiLevel()
        NetworkUtils.registerNetworkStatusChangedListener(network.networkStatusListener)
        (app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
            ?.listen(network.signalStrengthListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
        app.registerReceiver(network.wifiSignalReceiver, IntentFilter("android.net.wifi.RSSI_CHANGED"))
        // TIME_TICK is delivered only to receivers registered at runtime, so this receiver cannot
        // live in the manifest. It also collects the Bluetooth, volume and location-provider
        // broadcasts the system sub-services react to.
        registerReceiver(SystemBroadcastReceiver(), IntentFilter().apply {
            addAction("android.intent.action.TIME_TICK")
            addAction("android.bluetooth.device.action.ACL_CONNECTED")
            addAction("android.bluetooth.device.action.ACL_DISCONNECTED")
            addAction("android.bluetooth.adapter.action.STATE_CHANGED")
            addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
            addAction("android.bluetooth.BluetoothAdapter.STATE_ON")
            addAction("android.media.VOLUME_CHANGED_ACTION")
            addAction("android.location.PROVIDERS_CHANGED")
        })

        LocalAppService.instance.init(this)
        DownloadInitHelper.init(this)

        val qqMusicController = QQMusicCarController.instance
        // Each of the three receivers gets a filter built from its own action list, so changing a
        // list changes what that receiver hears.
        registerReceiver(qqMusicController.qqReceiver, IntentFilter().apply {
            qqMusicController.qqActions.forEach { addAction(it) }
        })
        registerReceiver(qqMusicController.kuwoReceiver, IntentFilter().apply {
            qqMusicController.kuwoActions.forEach { addAction(it) }
        })
        registerReceiver(qqMusicController.budingReceiver, IntentFilter().apply {
            qqMusicController.budingActions.forEach { addAction(it) }
        })
        // The connect call comes after all three receivers are registered, so broadcasts sent in
        // response to connecting are not missed.
        QQMusicCarController.connect()
        AppUtils.registerAppStatusChangedListener(qqMusicController.appStatusListener)
        val session = qqMusicController.session
        // observeForever has no lifecycle owner. This observer and the lyric observer below are
        // never removed in this class, so they stay attached for the life of the process.
        qqMusicController.stateView.observeForever(session.retryHandler)

        val lyricManager = LyricManager.instance
        QQMusicCarController.instance.stateView.observeForever(lyricManager.stateObserver)

        // From API 26, a service started while the app may be in the background must go through
        // startForegroundService. The started service then has to call startForeground within the
        // platform's time limit.
        if (Build.VERSION.SDK_INT >= 26) {
            ContextCompat.startForegroundService(this, Intent(this, MediaControllerService::class.java))
        } else {
            startService(Intent(this, MediaControllerService::class.java))
        }

        val aMapController = AMapCarController.instance
        registerReceiver(aMapController.receiver, IntentFilter().apply {
            aMapController.actions.forEach { addAction(it) }
        })
        //初始化厂商信息
        DraroTiaDevice.init()
        //注册应用安装监听器
        registerReceiver(LocalAppInstallReceiver(), IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package added and removed broadcasts carry a package: URI. Without this data scheme
            // the filter would match none of them.
            addDataScheme("package")
        })
        //缓存本地app
        AppHistoryService.instance.init()
        AppCustomService.instance.init()

        val wallpaperService = WallpaperService.getInstance()
        // The wallpaper is loaded without a forced refresh. Its theme listener is added before the
        // theme service's context is set and before applyFollowSystem, so it is in the list during
        // that first apply.
        wallpaperService.loadWallpaper(needRefresh = false)
        ThemeService.instance.listeners.add(WallpaperThemeListener(wallpaperService))
        val themeService = ThemeService.instance
        themeService.context = this
        registerComponentCallbacks(ThemeConfigListener())
        registerActivityLifecycleCallbacks(ThemeActivityCallbacks(themeService))
        themeService.applyFollowSystem()
        // This listener is added after applyFollowSystem, so it is not in the list while that call
        // runs.
        themeService.listeners.add(ThemeRestartListener())

        val upgradeService = UpgradeService.instance
        // The update library is set to manual mode with GET requests, updates on any network, and
        // silent install allowed. The HTTP service, parser and prompter must be set before init.
        XUpdate.get()
            .debug(false)
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            .supportSilentInstall(true)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .setIUpdateParser(AppUpgradeParser())
            .setIUpdatePrompter(UpgradePrompter())
            .init(this)
        // The failure listener and app-status listener share the same upgrade service instance, so
        // both report into one place.
        XUpdate.get().setOnUpdateFailureListener(UpgradeFailureListener(upgradeService))
        AppUtils.registerAppStatusChangedListener(UpgradeAppStatusListener(upgradeService, this))

        BackupAutoManager.init(this)
        LightAppHistoryService.instance.refreshDetail()
        AiService.instance.initSpeech()
        // The UI switches below are restored from SharedPreferences. The float ball and status bar
        // default to shown when no value is stored, and the map bubble defaults to hidden.
        FloatBallService.instance.uiShowState.value = SPUtils.getInstance().getBoolean("key_float_ball_ui_show", true)
        // 资讯模型初始化
        InfoNewsService.instance.init()
        // 状态栏界面假弹窗容器假弹窗
        StatusBarUiService.instance.mutableState.value = SPUtils.getInstance().getBoolean("key_status_bar_ui_state", true)
        //高德气泡控制器
        FloatAmapController.instance.visibleStateLive.value = SPUtils.getInstance().getBoolean("key_float_amap_ui_show", false)
        AppPipService.instance.init()
        // Sizes are adapted against screen height rather than width, and the system font scale is
        // ignored.
        AutoSizeConfig.getInstance().apply {
            setBaseOnWidth(false)
            setExcludeFontScale(true)
            setLog(false)
            setOnAdaptListener(AutoSizeAdaptListener(this))
            // This listener is declared inside apply so that this@apply refers to the
            // AutoSizeConfig instance being set up.
            AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
                // At most one delayed foreground job is pending at a time. Each foreground or
                // background event cancels the previous one.
                private var foregroundJob: Job? = null

                override fun onForeground(activity: Activity?) {
                    // A null activity returns before touching isForeground or the pending job, so
                    // nothing changes on that event.
                    activity ?: return
                    isForeground = true
                    foregroundJob?.cancel()
                    foregroundJob = CommonScope.mainScope.launch {
                        // The screen size is read 500 ms after foregrounding. This job is
                        // cancelled by onBackground, so showBall(true) does not run after a
                        // background switch that happens within that window.
                        delay(500)
                        // Index 0 is stored as the width and index 1 as the height. Both are
                        // written into the config before the global density conversion, so the
                        // conversion uses the fresh size.
                        val screenSize = ScreenUtils.getScreenSize(activity)
                        this@apply.setScreenWidth(screenSize[0])
                        this@apply.setScreenHeight(screenSize[1])
                        AutoSize.autoConvertDensityOfGlobal(activity)
                        FloatBallService.instance.showBall(true)
                    }
                }

                // Unlike onForeground, a null activity still marks the app as background, cancels
                // the pending job and hides the ball.
                override fun onBackground(activity: Activity?) {
                    isForeground = false
                    foregroundJob?.cancel()
                    FloatBallService.instance.showBall(false)
                }
            })
        }
        AccountService.instance.apply {
            // Sign-in is reported only when the emitted info is non-null and isLoggedIn() is true.
            // Every other emission, including null, reports sign-off.
            userInfoView.observeForever(Observer<User.UserInfo?> { info ->
                if (info != null && isLoggedIn()) {
                    MobclickAgent.onProfileSignIn(info.id)
                } else {
                    MobclickAgent.onProfileSignOff()
                }
            })
        }
    }

    /**
     * Starts true before any status callback arrives, and is changed only by the app-status
     * listener in onCreate.
     */
    var isForeground = true

    companion object {
        /**
         * Set at the start of onCreate. It is not yet set while attachBaseContext runs, so code
         * reached from there must not read it.
         */
        lateinit var app: App
    }
}
