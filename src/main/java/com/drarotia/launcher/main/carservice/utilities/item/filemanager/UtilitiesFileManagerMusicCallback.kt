/*
 * Callback for startFileManager: called with true, it opens the file manager on the music
 * category, titled with the music item label and rooted at the external storage directory; false
 * does nothing.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager

import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import app.filemanager.ui.FileManagerHelper
import app.storage2.StoragePaths

internal class UtilitiesFileManagerMusicCallback(private val view: UtilitiesFileManagerView) :
    (Boolean) -> Unit {

    override fun invoke(boolean: Boolean) {
        if (boolean) {
            FileManagerHelper.openFileManager(
                view.context,
                FileCategoryHelper.FileCategory.Music,
                view.context.getString(R.string.utilities_item_file_music),
                StoragePaths.externalStorageDir
            )
        }
    }
}
