/*
 * Opens an app folder in the pip screen: unless ClickGuard flags a fast repeat click, the folder's
 * apps and name go into a Bundle that NavRouter passes to pipLocalAppFolderFragment.
 */
package main.click

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.app.AppListItem.FolderItem
import com.drarotia.launcher.router.NavRouter
import util.ClickGuard
import java.util.ArrayList

class PipAppFolderClickListener(private val folderData: FolderItem) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        val bundle = Bundle()
        // Each copy drops its icon, and ArrayList makes the list Serializable.
        bundle.putSerializable(
            "key_local_app",
            ArrayList(
                folderData.apps.map { it.copy(icon = null) }
            )
        )
        bundle.putString("key_local_app_title", folderData.name)
        NavRouter.navigateById(v, R.id.pipLocalAppFolderFragment, bundle)
    }

}
