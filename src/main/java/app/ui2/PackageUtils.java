/*
 * Reads a package's version code, returning 0 for null and the long version code from API 28.
 */
package app.ui2;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class PackageUtils {
    public static final long getVersionCode(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return 0L;
        }
        return Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
    }
}
