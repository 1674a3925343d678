// Stand-in for XUpdate (com.xuexiang.xupdate): where an update's APK is stored, whether it is already there, ignored versions.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

public final class UpdateUtils {
    private static final String PREFS = "xupdate_prefs";
    private static final String KEY_IGNORE_VERSION = "xupdate_ignore_version";

    private UpdateUtils() {
    }

    /** "xupdate" under the external cache dir, or under the internal one when there is none. */
    public static String getDefaultCacheDir() {
        Context context = XUpdate.getContext();
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(base, "xupdate").getAbsolutePath();
    }

    /** The last path segment of the URL without its query, e.g. ".../v2/launcher.apk?t=1" -> "launcher.apk"; ".apk" is added when missing. */
    public static String getApkFileName(String url) {
        String name = url == null ? "" : url;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            name = "update";
        }
        return name.endsWith(".apk") ? name : name + ".apk";
    }

    /** cacheDir/versionName/fileName, cacheDir being the entity's or the default one. */
    public static File getApkFile(UpdateEntity entity) {
        String dir = TextUtils.isEmpty(entity.getApkCacheDir()) ? getDefaultCacheDir() : entity.getApkCacheDir();
        return new File(dir + File.separator + entity.getVersionName(), getApkFileName(entity.getDownloadUrl()));
    }

    /** Whether the file exists and, when the entity names an MD5, matches it. */
    public static boolean isApkDownloaded(UpdateEntity entity) {
        File apk = getApkFile(entity);
        return apk.isFile() && md5Matches(apk, entity.getMd5());
    }

    public static boolean md5Matches(File file, String md5) {
        return TextUtils.isEmpty(md5) || md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(file));
    }

    public static void saveIgnoreVersion(Context context, String versionName) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_IGNORE_VERSION, versionName).apply();
    }

    public static boolean isIgnoreVersion(Context context, String versionName) {
        String ignored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_IGNORE_VERSION, null);
        return ignored != null && ignored.equals(versionName);
    }
}
