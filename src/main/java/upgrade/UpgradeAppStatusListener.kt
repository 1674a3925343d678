package upgrade

import android.app.Activity
import android.app.Application
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.service.update.UpgradeService

/** Checks for a new launcher version each time the app comes to the foreground (App.kt). */
class UpgradeAppStatusListener(private val upgradeService: UpgradeService, private val app: Application) :
    Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {
        upgradeService.updateApp(app)
    }

    override fun onBackground(activity: Activity?) {
    }
}
