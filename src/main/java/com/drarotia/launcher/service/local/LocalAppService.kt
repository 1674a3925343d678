/*
 * Keeps a live list of the apps on the device for the launcher. refresh scans installed packages
 * on a background coroutine and turns each one into an entry through toLocalAppInfo. It sorts the
 * entries, puts fixed pinned shortcut entries at the front and publishes the result to allApps on
 * the main thread. localApps and the two read-only views expose that same LiveData object. init
 * must run first: it stores the context that refresh needs and derives userApps from allApps
 * through an observer. findByPkg and getBookApp read whatever list was last published.
 */
package com.drarotia.launcher.service.local

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.applist.AppUpdateTimeComparator
import app.ui2.PackageUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalAppService {

    /**
     * Starts as an empty list, so readers see no apps rather than null until the first scan
     * publishes.
     */
    @JvmField val allApps: MutableLiveData<List<LocalAppInfo>> = MutableLiveData(mutableListOf())
    /**
     * Filled only by the observer set up in init; before init runs it stays empty.
     */
    private val userApps: MutableLiveData<List<LocalAppInfo>> = MutableLiveData(mutableListOf())

    val allAppsLiveData: LiveData<List<LocalAppInfo>> = allApps
    val userAppsLiveData: LiveData<List<LocalAppInfo>> = userApps

    /** The same list as allApps, under the names the download manager and UiObserver read. */
    @JvmField val localApps: MutableLiveData<List<LocalAppInfo>> = allApps
    val localAppsLiveData: LiveData<List<LocalAppInfo>> = allApps

    /**
     * The scan in flight, kept so a new refresh can cancel it and an older, slower scan cannot
     * overwrite newer results.
     */
    private var refreshJob: Job? = null

    /**
     * Null until init; while it is null, refresh publishes nothing and the previous list stays.
     */
    @JvmField var context: Context? = null

    companion object {

        /**
         * Lazy, synchronized creation gives one shared instance even when it is first touched from
         * several threads.
         */
        val instance: LocalAppService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalAppService()
        }
    }

    fun init(context: Context) {
        // Storing the application context means this long-lived singleton keeps no Activity
        // reference.
        this.context = context.applicationContext
        refresh()

        // user apps are all apps without the system ones
        allApps.observeForever {
            // The pinned shortcut entries are marked isSystem, so they are filtered out here along
            // with real system apps. The observer has no owner and is never removed, and each init
            // call registers another one; LiveData requires observeForever to be called on the
            // main thread.
            userApps.value = it?.filter { !it.isSystem }
        }

    }

    /**
     * Returns null when no entry matches, including before the first scan when the list is empty;
     * if a package appears twice, the first match wins.
     */
    fun findByPkg(pkg: String): LocalAppInfo? {
        return allAppsLiveData.value?.firstOrNull { it.pkg == pkg }
    }

    /** The book app "听书" (com.buding.listener): its entry in the list, or a bare one before the first scan. */
    fun getBookApp(): LocalAppInfo = findByPkg("com.buding.listener") ?: LocalAppInfo("com.buding.listener")

    /** Whether the book app (com.buding.listener) is really installed, not only its placeholder entry. */
    fun tingebooIsInstalled(): Boolean = AppUtils.isAppInstalled("com.buding.listener")

    fun refresh() {
        refreshJob?.cancel()
        refreshJob = CommonScope.scope.launch {
            // Read once into a local so the null check and every later use in this scan see the
            // same value, even if the field changes meanwhile.
            val context = context
            val pm = context?.packageManager
            val apps = if (context == null || pm == null) {
                null
            } else {
                // Packages that toLocalAppInfo rejects are dropped before sorting, and the pinned
                // entries added next are placed by index, so they are not sorted.
                pm.getInstalledPackages(0).mapNotNull { toLocalAppInfo(pm, it) }
                    .sortedWith(AppUpdateTimeComparator<LocalAppInfo>())
                    .toMutableList()
                    .apply {

                        // Indices 0 to 3 hold the fixed shortcuts in this order, each pointing at
                        // an internal launcher uri.
                        add(0,
                            LocalAppInfo(
                                "local_app_appstore",
                                context.getString(R.string.appstore_title) ?: "",
                                ContextCompat.getDrawable(context, R.drawable.icon_appstore),
                                isSystem = true,
                                uri = "drarotia://launcher/appstore",
                                pin = true
                            )
                        )

                        add(
                            1,
                            LocalAppInfo(
                                "local_app_sf_setting",
                                context.getString(R.string.sf_setting_title) ?: "",
                                ContextCompat.getDrawable(context, R.drawable.icon_sf_setting),
                                isSystem = true,
                                uri = "drarotia://launcher/setting",
                                pin = true
                            )
                        )

                        add(
                            2,
                            LocalAppInfo(
                                "local_app_sf_wallpaper",
                                context.getString(R.string.sf_wallpaper_title) ?: "",
                                ContextCompat.getDrawable(context, R.drawable.icon_sf_wallpaper),
                                isSystem = true,
                                uri = "drarotia://launcher/wallpaper",
                                pin = true
                            )
                        )

                        add(
                            3,
                            LocalAppInfo(
                                "local_app_light_appstore",
                                context.getString(R.string.light_app_title) ?: "",
                                ContextCompat.getDrawable(context, R.drawable.icon_light_app),
                                isSystem = true,
                                uri = "drarotia://launcher/light/appstore",
                                pin = true
                            )
                        )

                        // When the book app is missing, a placeholder carrying its package name
                        // takes slot 4, so it still shows and findByPkg returns it. When the app
                        // is installed, its scanned entry stays wherever sorting put it.
                        val listenerInstalled = AppUtils.isAppInstalled("com.buding.listener")
                        if (!listenerInstalled) {
                            add(
                                4,
                                LocalAppInfo(
                                    "com.buding.listener",
                                    context.getString(R.string.listen_app_title) ?: "",
                                    ContextCompat.getDrawable(context, R.drawable.icon_listener_app),
                                    isSystem = true,
                                    uri = "",
                                    pin = true
                                )
                            )
                        }

                        // Goes right after the last pinned entry: slot 4 when the book app is
                        // installed, slot 5 when the placeholder took slot 4.
                        add(
                            if (listenerInstalled) 4 else 5,
                            LocalAppInfo(
                                "local_app_sf_back_home_launcher",
                                context.getString(R.string.sf_back_system_title) ?: "",
                                ContextCompat.getDrawable(context, R.drawable.icon_sf_back_system),
                                isSystem = true,
                                pin = true
                            )
                        )
                    }
            }
            // A missing context leaves the current list untouched instead of publishing an empty
            // one.
            if (apps != null) {
                // LiveData.value may only be set on the main thread, so publishing switches
                // dispatcher.
                withContext(Dispatchers.Main) {
                    allApps.value = apps
                }
            }
        }
    }


    /**
     * Returns null for a null package, one without applicationInfo, this launcher's own package,
     * or a system app with no launchable activity. The return null statements inside let leave the
     * whole function, because let is inline.
     */
    fun toLocalAppInfo(packageManager: PackageManager, info: PackageInfo?): LocalAppInfo? {
        return if (info == null) null else {
            info.applicationInfo?.let { appInfo ->
                // skip myself
                if (context?.packageName == info.packageName) {
                    return null
                }
                // A bit test against FLAG_SYSTEM, so other flags set on the app do not affect the
                // result.
                val isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                if (isSystemApp) {
                    // 判断iVi原生的App时必须有Intent，否则过滤掉
                    val shouldAdd = (packageManager.getLaunchIntentForPackage(info.packageName)?.let { intent ->
                        IntentUtils.isIntentAvailable(intent)
                    }) ?: (IntentUtils.isIntentAvailable(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).apply {
                        setPackage(info.packageName)
                    }))
                    // The package's launch intent is checked when one exists; only when there is
                    // none is a MAIN/LAUNCHER query restricted to the package tried. Non-system
                    // apps skip this check and are kept.
                    if (!shouldAdd) {
                        return null
                    }
                }
                LogUtils.d("local app pkg name___${info.packageName}")
                // uri and pin are left to the constructor's defaults, unlike the shortcut entries
                // built in refresh.
                LocalAppInfo(
                    info.packageName,
                    appInfo.loadLabel(packageManager).toString(),
                    appInfo.loadIcon(packageManager),
                    info.versionName,
                    PackageUtils.getVersionCode(info),
                    isSystemApp,
                    info.lastUpdateTime,
                    info.firstInstallTime
                )
            }
        }
    }
}
