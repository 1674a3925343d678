package callback;

import com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView;

/**
 * Links FileManagerHelper back to the view it fills: on a finished mount scan the helper copies
 * its paths into view.usbPaths.
 */
public final class FileManagerOwner {
    public final UtilitiesFileManagerView view;

    public FileManagerOwner(UtilitiesFileManagerView view) {
        this.view = view;
    }
}
