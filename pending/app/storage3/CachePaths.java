package app.storage3;

import com.drarotia.launcher.App;

import java.io.File;

import kotlin.text.b_2;

import strings.StringUtils2;

public final class CachePaths {
    public static final String commonDir;
    public static final String wallpaperDir;
    public static final String logDir;

    static {
        // Runs once, on first use of this class. It falls back to the internal cache when no
        // external cache dir exists, and does not re-check later.
        App app = App.instance;
        File externalCacheDir = App.AppHolder.getInstance().getExternalCacheDir();
        String path = (externalCacheDir == null ? App.AppHolder.getInstance().getCacheDir() : externalCacheDir).getPath();
        String separator = File.separator;
        String trimmedPath = b_2.C0(path, separator);
        commonDir = StringUtils2.concat(trimmedPath, separator, "common");
        // Nested under commonDir. For example, commonDir ".../common" gives
        // ".../common/wallpaper".
        wallpaperDir = StringUtils2.concat(commonDir, separator, "wallpaper");
        logDir = StringUtils2.concat(commonDir, separator, "app_log");
    }
}
