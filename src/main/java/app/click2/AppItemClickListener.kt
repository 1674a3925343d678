/*
 * Handles a tap on one entry in the app list. The tap either uninstalls the app, follows the
 * entry's router URI, or records the launch and opens the package. The package
 * "com.buding.listener" is checked first and, if missing, is downloaded into a progress frame
 * inside the given container.
 */
package app.click2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import util.ClickGuard
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.router.NavRouter
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.system.log.AppLogKt.logEvent
import com.drarotia.launcher.service.update.SystemAppManager
import app.util.AppLauncher

/**
 * app点击监听
 *
 */
class AppItemClickListener(private val appItem:AppListItem.AppItem, private val isUninstallable:Boolean, private val container: LinearLayout): View.OnClickListener {

    override fun onClick(view: View) {
        // Taps that ClickGuard reports as too quick are dropped before any logging or action.
        if(ClickGuard.isFastClick()) return
        logEvent("app click, name:${appItem.app.name} pkg:${appItem.app.pkg}","type_custom_app")
        if (isUninstallable) {
            logEvent("app uninstall..","type_custom_app")
            AppUtils.uninstallApp(appItem.app.pkg)
        } else {
            // A non-empty URI takes priority over the package: the tap is routed, and nothing is
            // saved to history or launched.
            if(appItem.app.uri.isNotEmpty()) {
                logEvent("jump to uri "+appItem.app.uri,"type_custom_app")
                NavRouter.openRouter(view,appItem.app.uri)
                return
            }
            // History is saved before the special-package check, so a tap that starts a download
            // is still recorded.
            AppHistoryService.instance.saveAction(appItem.app.pkg)
            val localAppService = LocalAppService.instance
            if(appItem.app.pkg == "com.buding.listener" && !localAppService.tingebooIsInstalled()) {
                // Assumes the container's first child is a ViewGroup whose second child is this
                // FrameLayout, with the ProgressBar at index 0. Any other layout makes these casts
                // throw.
                val frame = (container.getChildAt(0) as ViewGroup).getChildAt(1) as FrameLayout
                // A visible frame means an earlier tap already started the download, so this tap
                // only logs.
                if(frame.visibility == View.VISIBLE) {
                    logEvent("听书下载中...","type_custom_app")
                    return
                }
                // getPackageInfo throws when the package is absent; runCatching turns that into
                // null, which starts the install instead of a launch.
                if(runCatching { Utils.getApp().packageManager.getPackageInfo(appItem.app.pkg, 0) }.getOrNull() == null) {
                    SystemAppManager.instance.apply { context = view.context; container = frame; progressBar = frame.getChildAt(0) as android.widget.ProgressBar }.installTingBookApp()
                    logEvent("听书开始下载","type_custom_app")
                    return
                }
            }
            AppLauncher.openApp(appItem.app.pkg)
        }
    }

}
