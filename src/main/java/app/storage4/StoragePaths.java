package app.storage4;

import com.drarotia.launcher.App;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.text.StringsKt;

public final class StoragePaths {
    public static final String lclDir;
    public static final String calvatixDir;
    public static final String uploadDir;
    /**
     * Where the file manager opens for files received over the LAN server: the lcl folder, without
     * the trailing slash, so it equals the paths the file manager builds when walking up.
     */
    public static final String defaultPath;

    static {
        App app = App.app;
        File externalCacheDir = App.app.getExternalCacheDir();
        // Falls back to internal cache when there is no external cache dir, so path is never read
        // from null.
        if (externalCacheDir == null) {
            externalCacheDir = App.app.getCacheDir();
        }

        String path = externalCacheDir.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "App.app.externalCacheDir ?: App.app.cacheDir).path");
        String separator = File.separator;
        Intrinsics.checkNotNullExpressionValue(separator, "separator");
        String basePath = StringsKt.removeSuffix(path, separator);
        // lclDir ends with a slash, but calvatixDir names the same folder without one, and uploadDir
        // has none.
        lclDir = basePath + "/acme/lcl/";
        uploadDir = basePath + "/acme/upload";
        calvatixDir = basePath + "/acme/lcl";
        defaultPath = calvatixDir;
    }
}
