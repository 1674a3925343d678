/*
 * Opens a folder on tap: it either runs the supplied callback, or navigates to the local folder
 * fragment with the folder's apps and name in a Bundle.
 */
package app.click2

import android.os.Bundle
import android.view.View
import util.ClickGuard
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.AppListItem
import com.drarotia.launcher.router.NavRouter

/**
 * 打开文件夹的listener
 *
 */
class FolderAppClickListener(private val isFolder:Boolean,private val onOpen: () -> Unit, private val folder: AppListItem.FolderItem): View.OnClickListener {

    override fun onClick(view: View) {
        if(ClickGuard.isFastClick()) return
        if (isFolder) {
            onOpen.invoke()
        } else {
            val args = Bundle().apply {
                // Each app copy has its icon cleared, so no icon goes into the Bundle. An
                // ArrayList is used because putSerializable needs a Serializable.
                putSerializable("key_local_app", ArrayList(folder.apps.map { it.copy(icon = null) }))
                putString("key_local_app_title", folder.name)
            }
            NavRouter.navigateById(view, R.id.localAppFolderFragment, args)
        }
    }

}
