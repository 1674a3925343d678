package app.storage4;

import a1.h_2;

import com.drarotia.launcher.App;

import i9.f_2;

import java.io.File;

import kotlin.text.b_2;

public final class StoragePaths {
    public static final String lclDir;
    public static final String calvatixDir;
    public static final String uploadDir;

    static {
        App app = App.instance;
        File externalCacheDir = App.AppHolder.getInstance().getExternalCacheDir();
        // Falls back to internal cache when there is no external cache dir, so path is never read
        // from null.
        if (externalCacheDir == null) {
            externalCacheDir = App.AppHolder.getInstance().getCacheDir();
        }

        String path = externalCacheDir.getPath();
        f_2.e(path, "App.app.externalCacheDir ?: App.app.cacheDir).path");
        String separator = File.separator;
        f_2.e(separator, "separator");
        String basePath = b_2.C0(path, separator);
        // lclDir ends with a slash, but calvatixDir names the same folder without one, and uploadDir
        // has none.
        lclDir = h_2.m(basePath, "/acme/lcl/");
        uploadDir = h_2.m(basePath, "/acme/upload");
        calvatixDir = h_2.m(basePath, "/acme/lcl");
    }
}
