/*
 * Keeps a navigation-state snapshot up to date from broadcasts sent by the map app, and sends that
 * app broadcasts that start or cancel trips. The receiver parses each broadcast by its KEY_TYPE
 * and publishes a new AMapBean through beanLiveData, which liveData exposes read-only to
 * observers. Trip commands such as goHome send their broadcasts at once, then schedule a launch of
 * the map app one second later in jumpJob. A later 10046 location broadcast cancels that pending
 * launch. All calls reach the controller through the lazily created shared instance.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.system.log.AppLogService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 高德车机协议
 */
class AMapCarController private constructor() {

    /**
     * Every update uses setValue, which LiveData only allows on the main thread. The value stays
     * null until the first start condition or state broadcast arrives.
     */
    val beanLiveData = MutableLiveData<AMapBean>()
    val liveData: LiveData<AMapBean> = beanLiveData

    /**
     * Holds at most one pending delayed launch; jumpToDest cancels the old one before it stores a
     * new one.
     */
    private var jumpJob: Job? = null

    val actions = arrayListOf("AUTONAVI_STANDARD_BROADCAST_SEND")

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or action yields null, which is not in actions, so such broadcasts are
            // ignored.
            if (actions.contains(intent?.action)) {
                intent?.extras?.let { bundle ->
                    StringBuilder().apply {
                        bundle.keySet().forEach {
                            append(it)
                            append("=")
                            append(bundle.get(it))
                            append(" ")
                        }
                    }.also {
                        LogUtils.i("AMap onReceive: $it")
                    }

                    // Each branch either yields a new bean, which the let below publishes, or
                    // returns early so that observers see no change.
                    val bean = when (bundle.getInt("KEY_TYPE", -1)) {
                        10001 -> {
                            //口播信息
                            //根据消息中包含的键获相关值
                            val icon = bundle.getInt("ICON", -1)
                            val segRemainDis = bundle.getInt("SEG_REMAIN_DIS", -1)
                            val nextRoadName =
                                bundle.getString("NEXT_ROAD_NAME") ?: ""
                            val curRoadName = bundle.getString("CUR_ROAD_NAME") ?: ""
                            val routeRemainDis = bundle.getInt("ROUTE_REMAIN_DIS", -1)
                            val routeRemainTime = bundle.getInt("ROUTE_REMAIN_TIME", -1)
                            val routeAllDis = bundle.getInt("ROUTE_ALL_DIS", -1)
                            val routeAllTime = bundle.getInt("ROUTE_ALL_TIME", -1)
                            val roungAboutNum = bundle.getInt("ROUNG_ABOUT_NUM", -1)
                            val limitedSpeed = bundle.getInt("LIMITED_SPEED", -1)
                            val curSpeed = bundle.getInt("CUR_SPEED", -1)

                            // When a guidance broadcast arrives while not navigating and it has a
                            // positive icon, a positive segment distance and both road names, a
                            // fresh navigating bean with all defaults is published first. The copy
                            // below then fills in its fields.
                            if (icon > 0 && segRemainDis > 0 && nextRoadName.isNotEmpty() && curRoadName.isNotEmpty()
                                && beanLiveData.value?.navigating != true
                            ) {
                                beanLiveData.value =
                                    AMapBean(
                                        navigating = true
                                    )
                            }
                            // 仅在列表内的图标类型才更新图标
                            val iconTypes = arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 20, 11, 12, 16)
                            // If no bean was ever published, the guidance data is dropped. If the
                            // current bean is not navigating, the copy still applies the fields,
                            // but navigating stays false.
                            val current = beanLiveData.value ?: return
                            // Icons outside iconTypes keep the previous icon. For example, icon 13
                            // right after navigation starts leaves icon at -1, while icon 20
                            // replaces it.
                            current.copy(
                                icon = if (iconTypes.contains(icon)) icon else current.icon,
                                segRemainDis = segRemainDis,
                                nextRoadName = nextRoadName,
                                curRoadName = curRoadName,
                                routeRemainDis = routeRemainDis,
                                routeRemainTime = routeRemainTime,
                                routeAllDis = routeAllDis,
                                routeAllTime = routeAllTime,
                                roungAboutNum = roungAboutNum,
                                limitSpeed = limitedSpeed,
                                curSpeed = curSpeed
                            )
                        }
                        10019 -> {
                            //导航状态
                            // 具体状态
                            val state = bundle.getInt("EXTRA_STATE", -1)
                            //根据状态做相关处理
                            when (state) {
                                8, 10 -> {
                                    // A repeated start state returns early, so it does not wipe
                                    // the guidance fields already filled in by 10001 broadcasts.
                                    if (beanLiveData.value?.navigating != true) {
                                        AMapBean(
                                            navigating = true
                                        )
                                    } else {
                                        return
                                    }
                                }
                                9, 12, 19, 2 -> {
                                    // Resets every field to its default, including navigating =
                                    // false, so observers drop the guidance display.
                                    AMapBean()
                                }
                                else -> return
                            }
                        }
                        10046 -> {
                            // 经度，纬度，类型
                            val lon = bundle.getDouble("LON", 0.0)
                            val lat = bundle.getDouble("LAT", 0.0)
                            val category = bundle.getInt("CATEGORY", -1)
                            // A category 1 or 2 location with both coordinates non-zero cancels a
                            // launch still waiting from jumpToDest. This branch never publishes a
                            // bean.
                            if (category == 1 || category == 2) {
                                if (lon != 0.0 && lat != 0.0) {
                                    // 取消待执行的打开地图任务
                                    jumpJob?.cancel(null)
                                }
                            }
                            return
                        }
                        else -> return
                    }.let {
                        // Reached only when a branch produced a bean; every other branch has
                        // already returned from onReceive.
                        beanLiveData.value = it
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still create a
         * single controller.
         */
        val instance: AMapCarController by lazy { AMapCarController() }
    }

    fun launchMapApp() {
        try {
            val pkgName= MapManager.instance.getCurrentSource().pkName
            // Any failure, such as a package that cannot be started, is caught and printed, so
            // callers never see an exception.
            App.app.startActivity(IntentUtils.getLaunchAppIntent(pkgName))
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * 通知高德便捷类型：1回家，2去公司
     */
    fun sendExtraType(extraType: Int) {
        try {
            // Extra type 1 means home and 2 means company, matching the calls made in goHome and
            // goToCompany.
            App.app.sendBroadcast(Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                putExtra("KEY_TYPE", 10045)
                putExtra("EXTRA_TYPE", extraType)
            })
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    /**
     * 发送目的地广播，延时1秒后打开地图
     */
    fun jumpToDest(dest: Int) {
        try {
            val pkgName= MapManager.instance.getCurrentSource().pkName
            App.app.sendBroadcast(Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                putExtra("KEY_TYPE", 10040)
                putExtra("DEST", dest)
                // IS_START_NAVI is 0, so the destination is only sent here; the map app is brought
                // forward by the delayed launch below.
                putExtra("IS_START_NAVI", 0)
                putExtra("SOURCE_APP", pkgName)
            })
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        // The launch is scheduled even if the broadcast above threw. Calling again within the
        // second restarts the 1000 ms wait rather than launching twice.
        jumpJob?.cancel(null)
        jumpJob = CommonScope.mainScope.launch {
            delay(1000)
            launchMapApp()
        }
    }

    /**
     * 取消导航
     */
    fun cancelNavigation() {
        try {
            App.app.sendBroadcast(Intent("AUTONAVI_STANDARD_BROADCAST_RECV").apply {
                putExtra("KEY_TYPE", 10031)
            })
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }

    fun openMapApp(context: Context) {

        val pkgName= MapManager.instance.getCurrentSource().pkName
        AppLogService.instance.secondaryLog.log("type_map", "pkgName="+pkgName+",点击icon直接打开对应地图app")
        if (!AppUtils.isAppInstalled(pkgName)) {
            // A missing app is handled by routing to the launcher's app page with the package name
            // as a query parameter, instead of trying to start it.
            NavRouter.popOrOpen(context, Uri.parse("drarotia://launcher/app").buildUpon().apply {
                appendQueryParameter("package_name", pkgName)
            }.toString())
        } else {
            launchMapApp()
        }
    }

    /**
     * 去公司
     */
    fun goToCompany() {
        val pkgName= MapManager.instance.getCurrentSource().pkName
        AppLogService.instance.secondaryLog.log("type_map", "pkgName="+pkgName+",点击去公司icon")
        // Nothing is sent when the app is not installed. Otherwise three broadcasts go out at
        // once: extra type 2, destination 1, then a cancel. The map launch follows one second
        // later unless a location broadcast cancels it.
        if (AppUtils.isAppInstalled(pkgName)) {
            sendExtraType(2)
            jumpToDest(1)
            cancelNavigation()
        }
    }

    /**
     * 回家
     */
    fun goHome() {
        val pkgName= MapManager.instance.getCurrentSource().pkName
        AppLogService.instance.secondaryLog.log("type_map", "pkgName="+pkgName+",点击回家icon")
        // This works the same way as goToCompany, but with extra type 1 and destination 0.
        if (AppUtils.isAppInstalled(pkgName)) {
            sendExtraType(1)
            jumpToDest(0)
            cancelNavigation()
        }
    }
}
