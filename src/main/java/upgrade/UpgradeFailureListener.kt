package upgrade

import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener

/** XUpdate's failure listener (App.kt): hands every failed or update-less check to UpgradeService's callbacks. */
class UpgradeFailureListener(private val upgradeService: UpgradeService) : OnUpdateFailureListener {
    override fun onFailure(error: UpdateError) {
        upgradeService.callbacks.toList().forEach { it.onError(error) }
    }
}
