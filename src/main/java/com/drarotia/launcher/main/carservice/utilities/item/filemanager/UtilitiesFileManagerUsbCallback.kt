/*
 * Callback for startFileManager: called with true, it opens the file manager on all file
 * categories, rooted at the first entry of the view's usbPaths and titled with the USB item label.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager

import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.beta.R
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import app.filemanager.ui.FileManagerHelper

internal class UtilitiesFileManagerUsbCallback(private val view: UtilitiesFileManagerView) :
    (Boolean) -> Unit {

    override fun invoke(boolean: Boolean) {
        if (boolean) {
            // With an empty list nothing opens and a long toast with the no-USB message appears
            // instead; false does nothing at all.
            if (view.usbPaths.isNotEmpty()) {
                FileManagerHelper.openFileManager(
                    view.context,
                    FileCategoryHelper.FileCategory.All,
                    view.context.getString(R.string.utilities_item_file_usb),
                    view.usbPaths[0]
                )
            } else {
                ToastUtils.showLong(R.string.utilities_item_file_usb_no)
            }
        }
    }
}
