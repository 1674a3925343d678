/*
 * Runs the launcher's main screen. initView rebuilds the wallpaper list from a JSON array of image
 * paths kept in preferences and attaches WallpaperService to the swipe controller layout. It also
 * registers this activity for bus events and network broadcasts, moves files from the upload
 * directory into the lcl directory on CommonScope, and starts sun-based theme scheduling when
 * coordinates are stored. BusUtils-tagged methods handle float ball clicks, AI actions, permission
 * re-checks and loop-wallpaper switching, and onResume posts the tag that onPermissionCheck
 * listens for. onDestroy undoes initView's registrations and timers, and every view access goes
 * through the lazily built binding returned by getBinding.
 */
package com.drarotia.launcher.main

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBindings
import base.SettingsHost
import app.ui.binding.ControllerWallpaperViews
import app.melrarex.CarOsUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.navigator.NavigatorState
import com.drarotia.launcher.main.privacy.PrivacyFragment
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.main.widgets.ControllerSwipeLayout
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import com.drarotia.launcher.service.wallpaper.WallpaperService
import permission.permissionCanRequest
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.abs
import androidx.core.app.NotificationManagerCompat
import org.json.JSONArray
import app.receiver.NetworkStateReceiver
import app.storage4.StoragePaths
import app.launcher.timer.ThemeScheduler
import app.util.AppLauncher
import wallpaper2.WallpaperRunnable

class MainActivity : SettingsHost() {

    companion object {
        const val ZERO = 0
    }

    /**
     * The root of this layout must be a ControllerSwipeLayout that contains navigator_bar and
     * wallpaper_wrap, or viewBinding throws on first access.
     */
    public override fun getLayoutId(): Int = R.layout.layout_act_main


    override fun initView() {
        getBinding()?.let {
            val sp = SPUtils.getInstance()
            val imgUrlStr = sp.getString("sf_img_url")
            if (!StringUtils.isEmpty(imgUrlStr)) {
                // The list is cleared before the stored entries are added back, so running
                // initView again does not duplicate wallpapers.
                if (WallpaperService.getInstance().wallpapers.size > ZERO) {
                    WallpaperService.getInstance().wallpapers.clear()
                }
                // A malformed stored string makes JSONArray throw here, and this method does not
                // catch it.
                val jsonArray = JSONArray(imgUrlStr)
                //get currentKey
                val currentKey = WallpaperService.getInstance().readCurrentKey()
                for (i in ZERO until jsonArray.length()) {
                    val imgUrl = jsonArray.getString(i)
                    if (!StringUtils.isEmpty(imgUrl)) {
                        val localPath = Uri.parse(imgUrl).path!!
                        if (!java.io.File(localPath).exists()) continue
                        val wallpaper = Wallpapger.SFWallpaper.newBuilder().also {
                            // The id depends only on the path, so it stays the same across
                            // launches and can match the saved current key. It is zero or
                            // negative: a hashCode of 12345 or -12345 both give "-12345", and
                            // Int.MIN_VALUE stays negative because abs leaves it unchanged.
                            val localId = (-abs(localPath.hashCode())).toString()
                            it.id = localId
                            val imageBuilder = Wallpapger.Image.newBuilder()
                            imageBuilder.url = imgUrl
                            imageBuilder.urlThumnail = imgUrl
                            val image: Wallpapger.Image = imageBuilder.build()
                            it.image = image
                            // Only the wallpaper whose id equals the first value of the saved key
                            // gets the key's second value as its darkMode.
                            if (currentKey != null && currentKey.first == it.id) {
                                it.darkMode = currentKey.second
                            }
                        }.build()
                        WallpaperService.getInstance().wallpapers.add(wallpaper)
                    }
                }
            }
            WallpaperService.getInstance().attach(it.controllerLayout, this)
            // A video wallpaper plays in wallpaper_wrap, a picture shows there above the background.
            WallpaperService.getInstance().attach(this, it.controllerLayout)
        }
        // Registration lets the @BusUtils.Bus methods below receive posts, including a sticky
        // key_switch_loop that was already posted. onDestroy unregisters it.
        BusUtils.register(this)
        // The receiver is a shared instance that listens for Wi-Fi state, network state and
        // connectivity changes. onDestroy unregisters it with the same instance.
        NetworkStateReceiver.instance.apply {
            val filter = IntentFilter()
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiver(this, filter)
        }
        try {
            // The try only covers starting the coroutine, because launch returns at once and the
            // file work runs later on CommonScope.
            CommonScope.scope.launch {
                val sourceDir: File = File(StoragePaths.uploadDir)
                if (sourceDir.exists()) {
                    val lclFiles = sourceDir.listFiles()
                    if (!lclFiles.isNullOrEmpty()) {
                        val lclDir = File(StoragePaths.lclDir)
                        if (!lclDir.exists()) {
                            lclDir.mkdir()
                        }
                        // The move runs only when the upload directory holds at least one entry.
                        // mkdir creates only the last level of lclDir, so its parent must already
                        // exist.
                        FileUtils.move(sourceDir, lclDir)
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.d("e_$e")
        }
        LogUtils.d("main initView")
        val spUtils = SPUtils.getInstance()
        // The preference defaults to true, so sun-based switching stays on unless it was stored as
        // false.
        val needFollow = spUtils.getBoolean("key_follow_sun_night_mode", true)
        //if need follow sun night mode
        if (needFollow) {
            val lat = SPUtils.getInstance().getString("lat")
            val lng = SPUtils.getInstance().getString("lng")
            if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)) {
                ThemeScheduler.scheduled = false
                kotlin.runCatching { ThemeScheduler.startScheduling(lat.toDouble(), lng.toDouble()) }
            }
        }
    }

    override fun onBackPressed() {
        //controller state
        val binding = getBinding()
        val controller: ControllerSwipeLayout? = binding?.controllerLayout
        val state = controller?.state
        // Back first collapses an expanded closed controller, then tries navigateUp on the nav
        // host. super.onBackPressed runs only when neither step consumed the press.
        if (state is ControllerSwipeLayout.SwipeState.Closed && state.expanded) {
            controller?.applyState(ControllerSwipeLayout.SwipeState.Closed())
            return
        }
        // 如果navController能处理回退，不走父类
        if (Navigation.findNavController(this, R.id.nav_host_fragment).navigateUp()) return
        super.onBackPressed()
    }


    override fun onDestroy() {
        super.onDestroy()
        //clear scheduler timer
        ThemeScheduler.dayTimer?.let {
            it.cancel()
            ThemeScheduler.dayTimer = null
        }
        ThemeScheduler.nightTimer?.let {
            it.cancel()
            ThemeScheduler.nightTimer = null
        }
        ThemeScheduler.alarmManager?.let { alarmManager ->
            ThemeScheduler.alarmIntent?.let { intent ->
                alarmManager.cancel(intent);
                // A recreated main screen (e.g. after a theme switch) arms the alarm again.
                ThemeScheduler.alarmIntent = null
            }
        }
        BusUtils.unregister(this)
        NetworkStateReceiver.instance.apply {
            unregisterReceiver(this)
        }
        // Pausing the wallpaper manager stops wallpaper playback once the activity is gone.
        getBinding()?.apply {
            this.wallpaperContainer?.apply {
                this.wallpaperManager?.pause()
            }
        }
    }

    /**
     * Returns null when contentView is not set yet, and because lazy caches that null, later calls
     * also get null. missingId tracks which lookup failed: if navigator_bar is present but
     * wallpaper_wrap is absent, the exception names wallpaper_wrap. A root that is not a
     * ControllerSwipeLayout fails the cast.
     */
    private val viewBinding: ControllerWallpaperViews? by lazy {
        val source = contentView ?: return@lazy null
        var missingId = R.id.navigator_bar
        if (ViewBindings.findChildViewById<FragmentContainerView>(source, R.id.navigator_bar) != null) {
            missingId = R.id.wallpaper_wrap
            val temp = ViewBindings.findChildViewById<WallpagerContainerView>(source, R.id.wallpaper_wrap)
            if (temp != null) {
                return@lazy ControllerWallpaperViews(source as ControllerSwipeLayout, temp)
            }
        }
        val resourceName = source.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun getBinding(): ControllerWallpaperViews? = viewBinding


    /**
     * 点击全局悬浮球
     */
    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onFloatBallClick() {
        // Clicks are ignored while NavigatorState.active is true. Otherwise an open light app held
        // in appLiveDataRef is brought back with "home", and with none the controller panel is
        // toggled.
        if (NavigatorState.active) return
        LightAppContainerActivity.appLiveDataRef.value?.let {
            LightAppContainerActivity.Launcher.launch(this, it, "home")
        } ?: run {
            getBinding()?.controllerLayout?.apply {
                toggle()
            }
        }

    }

    /**
     * AI打开空调控制界面
     */
    @BusUtils.Bus(tag = "key_ai_open_airCondition")
    fun onOpenAirCondition() {
        // Does nothing unless CarOsUtils.isBydCarOs returns true. If starting the implicit
        // OPEN_AIR_CONDITIONING intent fails, for example because no activity matches, the error
        // is logged under type_air and the launcher does not crash.
        if (CarOsUtils.isBydCarOs(this)) {
            try {
                // 打开BYD原厂的空调控制界面
                val intent = Intent("OPEN_AIR_CONDITIONING")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                logEvent("打开BYD空调控制界面成功", "type_air")
            } catch (e: Exception) {
                logEvent("打开BYD空调控制界面错误" + e.message, "type_air")
            }
        }
    }

    /**
     * AI调用处理
     */
    @BusUtils.Bus(tag = "key_ai_launch_action")
    fun onAiLaunchAction(action: String) {
        val uri: String = when (action) {
            "ACTION_OPEN_WALLPAPER" -> "drarotia://launcher/wallpaper"
            "ACTION_OPEN_APP_LIST" -> "drarotia://launcher/app/local"
            "ACTION_OPEN_APP_CENTER" -> "drarotia://launcher/appstore"
            "ACTION_OPEN_SETTING" -> "drarotia://launcher/setting"
            "ACTION_OPEN_LILGHT_APP" -> "drarotia://launcher/light/appstore"
            "ACTION_BACK_SYSTEM_HOME" -> {
                AppLauncher
                    .openApp("local_app_sf_back_home_launcher")
                return
            }

            "ACTION_OPEN_REMOTE_TRANSMISSION" -> "drarotia://launcher/car_service"
            "ACTION_UPLOAD_WALLPAPER" -> {
                // A logged-out user goes through checkLogin, and the upload screen opens from its
                // callback. A logged-in user goes straight to the upload screen.
                if (!AccountService.instance.isLoggedIn()) {
                    this.checkLogin {
                        NavRouter.navigateById(this, R.id.wallpaperUploadFragment, null)
                    }
                    return
                }
                NavRouter.navigateById(this, R.id.wallpaperUploadFragment, null)
                return
            }

            else -> return
        }
        NavRouter.popOrOpen(this, uri)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // drarotia://launcher/... links handed to ACTION_VIEW (WebViewFragment) come back here while the launcher runs.
        intent.data?.let { NavRouter.openRouter(this, it.toString()) }
    }

    override fun onResume() {
        super.onResume()
        BusUtils.post("permission_re_check")
    }

    @BusUtils.Bus(tag = "permission_re_check")
    fun onPermissionCheck() {
        // Until key_privacy_show is true, nothing else in this check runs. PrivacyFragment.showing
        // stops repeated resumes from opening the privacy page more than once.
        if (!SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
            if (!PrivacyFragment.showing) {
                PrivacyFragment.showing = true
                NavRouter.openRouter(this, "drarotia://launcher/privacy")
            }
            return
        }
        // An unset float ball state counts as shown.
        var floatBallShow = FloatBallService.instance.uiShowState.value
        if (floatBallShow == null) {
            floatBallShow = true
        }
        val sharedPreferences = SPUtils.getInstance()
        // The first-request flag is cleared before the listener settings screen opens, so that
        // screen appears on only one run. Later runs just record whether listener access was
        // granted.
        if (sharedPreferences.getBoolean(
                "KEY_IS_FIRST_REQUEST_NOTIFICATION",
                true
            )
        ) {
            SPUtils.getInstance().put("KEY_IS_FIRST_REQUEST_NOTIFICATION", false)
            val names: Set<String> =
                NotificationManagerCompat.getEnabledListenerPackages(this)
            val packageName: String = this.packageName
            if (!names.contains(packageName)) {
                try {
                    val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (floatBallShow) {
                FloatBallService.instance.requestShow(true)
            }
        } else {
            val names: Set<String> =
                NotificationManagerCompat.getEnabledListenerPackages(this)
            val packageName: String = this.packageName
            // When access is granted, music sources are marked stale so they are rebuilt with
            // notification access.
            if (names.contains(packageName)) {
                SPUtils.getInstance().put("KEY_IS_GET_NOTIFICATION_PERMISSION", true)
                MusicManager.setSourcesStale(true)
            } else {
                SPUtils.getInstance().put("KEY_IS_GET_NOTIFICATION_PERMISSION", false)
            }
            if (floatBallShow) {
                FloatBallService.instance.requestShow(false)
            }
        }
        // This part runs only when LauncherSettingFragment.checkShow returns false.
        if (!LauncherSettingFragment.checkShow(this)) {
            permissionCanRequest = true
            BusUtils.post("permission_can_request")
            SystemService.instance.bluetoothService.apply {
                runWithConnectPermission {
                    refreshState()
                }
            }
            // If disabled notifications cannot be fixed from the app notification settings screen,
            // the app details screen is opened instead. Both failures are only printed.
            if (!NotificationUtils.areNotificationsEnabled()) {
                try {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", applicationInfo.uid)
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        val intent = Intent()
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    } catch (e2: Throwable) {
                        e2.printStackTrace()
                    }
                }
            }
            AppLogService.instance.fileLog.log(
                17,
                NotificationUtils.areNotificationsEnabled()
            )
        }
    }

    /**
     * The controller is closed and its fragment removed every time the screen stops.
     */
    override fun onStop() {
        super.onStop()
        //close slide containner
        getBinding()?.controllerLayout?.apply {
            applyState(ControllerSwipeLayout.SwipeState.Closed())
            // The listener is cleared before cancel, so cancelling the animation does not trigger
            // the listener's end or cancel callbacks.
            slideView?.animate()?.setListener(null)
            slideView?.animate()?.cancel()
            this.removeFragment()
        }
    }

    /**
     * sticky event
     */
    @BusUtils.Bus(sticky = true, tag = "key_switch_loop")
    fun switchLoopWallpaper(loop: Boolean) {
        LogUtils.d("switch loop wallpaer---$loop")
        getBinding()?.apply {
            // Posting to controllerLayout runs the WallpaperRunnable on the UI thread after the
            // view's pending work, and it does nothing when the binding is null.
            controllerLayout?.post(WallpaperRunnable(this@MainActivity, loop, 0))
        }
    }


}
