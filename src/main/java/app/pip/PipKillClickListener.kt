/*
 * Handles a tap on an app's kill action in the picture-in-picture home list. It dismisses the
 * holder's popup and force-stops the app's package through ActivityManager.forceStopPackage, which
 * it looks up by reflection. It then deletes that package's entry from AppPipService.
 */
package app.pip

import android.app.ActivityManager
import android.content.Context
import android.view.View
import util.ClickGuard
import com.drarotia.launcher.main.home.PipHomeFragment
import com.drarotia.launcher.service.pip.AppPipService
import com.drarotia.launcher.service.pip.bean.AppPipBean
import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean
import java.lang.reflect.Method

class PipKillClickListener(val holder: PipHomeFragment.PipAppViewHolder, val context: Context?, val bean: AppPipHistoryBean) : View.OnClickListener {
    override fun onClick(view: View) {
        // Taps that ClickGuard reports as too fast are ignored, so a quick burst of taps stops the
        // package only once.
        if (ClickGuard.isFastClick()) return
        holder.popup?.dismiss()
        val mActivityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val forceStopPackage: Method =
            Class.forName("android.app.ActivityManager").getMethod("forceStopPackage", String::class.java)
        forceStopPackage.invoke(mActivityManager, bean.pkgName)
        AppPipService.instance.deleteAppPipBean(AppPipBean(bean.pkgName))
    }
}
