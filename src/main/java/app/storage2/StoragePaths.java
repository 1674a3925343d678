package app.storage2;

import android.os.Environment;

import com.drarotia.launcher.App;
import com.drarotia.launcher.beta.R;

import java.util.ArrayList;

public final class StoragePaths {
    public static final String localFileTitle;

    /**
     * Resolved once, when the class loads.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

    /**
     * The device's own storage root. Paths under it are not removable volumes, so mount changes
     * leave pages browsing them open.
     */
    public static final String DEFAULT_POTINT = externalStorageDir;

    static {
        new ArrayList();
        // App.app must be set before this class is first used, or the static initializer
        // throws.
        localFileTitle = App.app.getString(R.string.utilities_item_file_local);
    }
}
