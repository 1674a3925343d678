/*
 * Keeps the list of map sources the launcher can switch between, and the one the user picked. The
 * list is built once into a shared cache, and some entries are added only when their package is
 * installed. While the floating map is shown, the list is replaced by that single entry. The pick
 * is stored under the plugin_map_source preference key and exposed through a LiveData that views
 * both observe and write.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.manager

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController

class MapManager {

    companion object {

        val instance by lazy { MapManager() }

        private val floatAmapSource = MapSource(
            "com.autonavi.amapauto.chenmo",
            R.string.map_amap_float_title,
            R.drawable.icon_amap
        )

        private val bydAmapSource = MapSource(
            "com.byd.automap",
            R.string.map_amap_byd_title,
            R.drawable.icon_amap
        )

        private val amapSource = MapSource(
            "com.autonavi.amapauto",
            R.string.map_amap_title,
            R.drawable.icon_amap
        )

        private val amapCloneSource = MapSource(
            "com.autonavi.amapautoclone",
            R.string.map_amap_clone_title,
            R.drawable.icon_amap
        )

        private val baiduAmapSource = MapSource(
            "com.baidu.mapauto",
            R.string.map_amap_zhenghe_title,
            R.drawable.icon_amap
        )

        /**
         * Cleared after the first build and not set back anywhere in this class, so the cache
         * reflects the installed apps at that moment.
         */
        private var needsRefresh = true
        private var sourceCache: ArrayList<MapSource> = arrayListOf()
    }

    val sourceState: MutableLiveData<MapSource> =
        MutableLiveData(getAvailableSources().find {
            it.pkName == SPUtils.getInstance().getString(
                "plugin_map_source",
                floatAmapSource.pkName
            )
        } ?: getAvailableSources().first())
    /**
     * Same object as sourceState, so a write through either one reaches the observers of both.
     */
    val sourceObservable: MutableLiveData<MapSource> = sourceState

    fun getAvailableSources(): ArrayList<MapSource> {
        // While the floating map is shown, only its source is offered and the cache is left
        // untouched.
        if (FloatAmapController.instance.isMapShown) {
            return arrayListOf(floatAmapSource)
        }
        if (needsRefresh) {
            needsRefresh = false
            sourceCache.clear()
            val list = arrayListOf<MapSource>()
            list.clear()
            list.add(amapSource)
            if (AppUtils.isAppInstalled(bydAmapSource.pkName)) {
                list.add(bydAmapSource)
            }
            list.add(amapCloneSource)
            // 该包名下的应用名为高德地图时才加入
            if (AppUtils.isAppInstalled(baiduAmapSource.pkName)
                && AppUtils.getAppName(baiduAmapSource.pkName) == "高德地图"
            ) {
                list.add(baiduAmapSource)
            }
            sourceCache.addAll(list)
        }
        // Returns the cache itself, not a copy, so all callers share one list.
        return sourceCache
    }

    /**
     * Reads the preference on every call, so it follows the latest saved pick. With nothing saved,
     * the default is the floating source's package, which matches only while that map is shown.
     * Otherwise, for example when a stored package is not in the current list, the first entry
     * wins.
     */
    fun getCurrentSource(): MapSource {
        return getAvailableSources().find {
            it.pkName == SPUtils.getInstance().getString(
                "plugin_map_source",
                floatAmapSource.pkName
            )
        } ?: getAvailableSources().first()
    }
}
