/*
 * Checks at construction that the app holds the external-storage write and internet permissions,
 * logs an error for each missing one, and keeps the image engine it is given.
 */
package app.imageloader;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import image.ImageEngine;

import java.util.HashMap;

public final class ImageLoaderPermissions {

    public final ImageEngine imageLoader;

    public ImageLoaderPermissions(Context context, ImageEngine imageEngine) {
        // A null context skips both checks.
        if (context != null) {
            checkPermission2(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            checkPermission2(context, "android.permission.INTERNET");
        }
        this.imageLoader = imageEngine;
        new HashMap();
    }

    public static void checkPermission2(Context context, String str) {
        // -1 is PackageManager.PERMISSION_DENIED; a missing permission is only logged and nothing
        // throws.
        if (context.getPackageManager().checkPermission(str, context.getPackageName()) == -1) {
            LogUtils.e("ImageLoader : please add the permission " + str + " to the manifest");
        }
    }
}
