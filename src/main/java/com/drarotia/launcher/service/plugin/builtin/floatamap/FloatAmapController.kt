/*
 * Drives a floating map shown by a separate app, using broadcasts only. A single lazy instance
 * holds one LiveData that is both the on/off switch and the shown state. showMap first passes four
 * gates: the switch, the app being installed, the stored privacy flag and no pending
 * launcher-settings dialog. It then either relaunches the app and returns to MainActivity, or
 * computes the map's geometry and broadcasts it.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import app.ui2.dpToPx
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 高德地图画中画控制器
 * @property isOpenApp 是否需要重新打开app
 */
class FloatAmapController {

    private val showAction = "com.autonavi.plus.showmap"
    private val hideAction = "com.autonavi.plus.closemap"

    private val visibleState = MutableLiveData<Boolean>()
    /**
     * visibleStateLive and uiShow are the same object as visibleState, so writing either one
     * changes isMapShown.
     */
    val visibleStateLive: MutableLiveData<Boolean> = visibleState

    /** The floating-map switch (settings and start-up write it); the same state as visibleStateLive. */
    @JvmField
    val uiShow: MutableLiveData<Boolean> = visibleState
    /**
     * Used once by showMap, which clears it before launching; if a gate returns early, it stays
     * true for the next call.
     */
    var isOpenApp = false
    /**
     * Holds the pending return-to-launcher coroutine; cancelling it first leaves at most one
     * return queued.
     */
    var mapJob: Job? = null

    /**
     * A LiveData that has never been set reads as off.
     */
    @get:JvmName("mapShown")
    val isMapShown
        get() = visibleState.value ?: false

    /** isMapShown, for callers that read it as a call. */
    fun isMapShown(): Boolean = visibleState.value ?: false

    companion object {

        val instance: FloatAmapController by lazy {
            FloatAmapController()
        }

    }

    fun hideMap() {
        Log.i("yy","hideMap")
        App.app.sendBroadcast(Intent(hideAction))
    }

    /**
     * @param originX 地图左边距
     * @param originY 距离底部位置
     * @param isShowPlugin 插件是否显示
     */
    fun showMap(originX: Int, originY: Int, isShowPlugin: Boolean) {
        if (!isMapShown) {
            Log.i("yy","地图画中画开关未开启")
            return
        }
        if (!AppUtils.isAppInstalled("com.autonavi.amapauto.chenmo")) {
            Log.i("yy","悬浮版高德app未安装")
            return
        }
//        启动第一步确保隐私弹窗已经显示了
        val privacyShow = SPUtils.getInstance().getBoolean("key_privacy_show", false)
        // With no stored value the default is false, so the map stays blocked.
        if (!privacyShow){
            Log.i("yy","隐私弹窗未显示")
            return
        }
        if (LauncherSettingFragment.Companion.permissionPending){
            Log.i("yy","桌面设置弹窗显示中")
            return
        }
        Log.i("yy","showMap-->pluginShow="+isShowPlugin+",isOpenApp="+isOpenApp)
        if (isOpenApp) {
            isOpenApp = false
            mapJob?.cancel()
            Log.i("yy","重新打开app")
            AppUtils.launchApp("com.autonavi.amapauto.chenmo")
            // 等待高德启动后回到桌面
            mapJob = CommonScope.mainScope.launch {
                // Returns without sending a show broadcast; the later showMap call does the
                // positioning.
                delay(3000)
                val intent = Intent().apply {
                    component = ComponentName(App.app.packageName, "com.drarotia.launcher.main.MainActivity")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                App.app.startActivity(intent)
            }
            return
        }
        SPUtils.getInstance().run {
            // Posts a Time notify to the "plugin" bus only when the stored last-show state is
            // true.
            if (getBoolean("home_system_last_show_state")) {
                BusUtils.post("plugin", PluginNotify.Time.INSTANCE)
            }
        }
        val screenWidth = ScreenUtils.getScreenWidth()
        logEvent("显示悬浮版高德 originX=$originX,originY=$originY","type_float_amap")
        // At one pixel per dp, originX 0 with the plugin shown gives x = 274.
        val xMargin = if (isShowPlugin) {
            originX + App.app.dpToPx(274)
        } else {
            originX
        }
        //设置宽高
        val targetWidth = App.app.dpToPx(538)
        val targetHeight = App.app.dpToPx(390)
        // With a 1920 px screen at one pixel per dp, w is 1906 with the plugin shown and 1646
        // without it.
        val endOffset = if (isShowPlugin){
            App.app.dpToPx(14)
        }else{
            App.app.dpToPx(274)
        }
        App.app.sendBroadcast(
            Intent(showAction).apply {
                putExtra("x", xMargin) //地图左边距
                putExtra("y", originY) //距离底部位置
                putExtra("w", screenWidth - endOffset) //画中画宽
                // The extent counts from the bottom, so originY 50 gives h = 440 at one pixel per
                // dp.
                putExtra("h", targetHeight + originY) //画中画高
            }
        )
    }

    /**
     * @param xMargin 地图左边距
     * @param yMarginBottom 距离底部位置
     */
    fun reopenMap(xMargin: Int, yMarginBottom: Int) {
        // The coordinates are passed on, but with the flag set showMap launches the app instead of
        // using them.
        isOpenApp = true
        showMap(xMargin, yMarginBottom,false)
    }
}
