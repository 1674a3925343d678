/*
 * Checks storage access before an action and reports the result through the callback as TRUE or
 * FALSE. The runtime STORAGE group comes first; on API 30 and up, all-files access is also
 * required. The boolean lets it prompt the user; when false, a missing grant returns without
 * calling the callback.
 */
package app.storage2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionHelper {
    public static void requestStorage(Context context, boolean z, Function1<? super Boolean, Unit> clickCallback) {
        boolean z2;
        Intrinsics.checkNotNullParameter(clickCallback, "success");
        if (!PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
            if (!z) {
                return;
            }
            // Only a grant calls back; a denial calls nothing, so no FALSE comes from this path.
            PermissionUtils.permissionGroup(PermissionConstants.STORAGE).callback(new PermissionUtils.SimpleCallback() {
                @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
                public void onGranted() {
                    clickCallback.invoke(Boolean.TRUE);
                }

                @Override // com.blankj.utilcode.util.PermissionUtils.SimpleCallback
                public void onDenied() {
                }
            }).request();
            return;
        }
        if (Build.VERSION.SDK_INT >= 30) {
            z2 = Environment.isExternalStorageManager();
        } else {
            z2 = true;
        }
        // Example: on API 30 with STORAGE granted, no all-files access and z true, the settings
        // page opens and FALSE is reported at once, even if the page opened. With z false, nothing
        // is called.
        if (z2) {
            clickCallback.invoke(Boolean.TRUE);
        } else if (z) {
            // Android 11+: send the user to the all-files access settings page
            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            clickCallback.invoke(Boolean.FALSE);
        }
    }
}
