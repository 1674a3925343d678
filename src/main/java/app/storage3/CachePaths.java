/*
 * Builds three cache directory paths once, when the class loads, under the external cache dir or,
 * if that is null, the internal one; App.app must be set before first use.
 */
package app.storage3;

import com.drarotia.launcher.App;

import java.io.File;

import kotlin.text.StringsKt;

public final class CachePaths {
    public static final String commonDir;
    public static final String wallpaperDir;
    public static final String logDir;

    static {
        App app = App.app;
        File externalCacheDir = App.app.getExternalCacheDir();
        String path = (externalCacheDir == null ? App.app.getCacheDir() : externalCacheDir).getPath();
        String separator = File.separator;
        // Dropping a trailing separator avoids a doubled one: "/data/cache/" becomes
        // "/data/cache/common".
        String trimmedPath = StringsKt.removeSuffix(path, separator);
        commonDir = trimmedPath + separator + "common";
        wallpaperDir = commonDir + separator + "wallpaper";
        logDir = commonDir + separator + "app_log";
    }
}
