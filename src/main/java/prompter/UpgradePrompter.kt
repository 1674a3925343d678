package prompter

import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.PromptEntity
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdatePrompter
import com.xuexiang.xupdate.proxy.IUpdateProxy

/**
 * The launcher's update prompter (App.kt): no dialog; the found update and its proxy are kept in
 * UpgradeService, whose latestUpdate the navigator badge, the settings dot and the upgrade screen
 * show, and whose startDownload (the upgrade screen's button) downloads it.
 */
class UpgradePrompter : IUpdatePrompter {
    override fun showPrompt(updateEntity: UpdateEntity, updateProxy: IUpdateProxy, promptEntity: PromptEntity) {
        UpgradeService.instance.updateProxy = updateProxy
        UpgradeService.instance.updateEntityData.value = updateEntity
    }
}
