/*
 * Checks whether the com.byd.autovoice package is installed with a major version of 6 or more,
 * logging the outcome once per process, and formats second counts as minutes and seconds.
 */
package app.melrarex;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.drarotia.launcher.service.system.log.AppLogService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class CarOsUtils {
    /**
     * Set after the first call so the result message is logged only once. The check itself is not
     * cached and runs again on every call.
     */
    public static boolean checked;

    public static boolean isBydCarOs(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.byd.autovoice", 0);
            if (packageInfo != null) {
                String str = packageInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(str, "vName");
                // The version name is trimmed and split on ".", the first character of the first
                // segment is dropped, and the rest is parsed. For example, "v7.1" gives "v7", then
                // "7", then 7, so the method returns true.
                List<String> splitToSequence = StringsKt.split(StringsKt.trim((CharSequence) str).toString(), new String[]{"."}, false, 0);
                String substring = splitToSequence.get(0).substring(1, splitToSequence.get(0).length());
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                int parseInt = Integer.parseInt(substring);
                if (parseInt >= 6) {
                    String str2 = "is byd car os, voice versionCode\uFF1A" + parseInt;
                    Intrinsics.checkNotNullParameter(str2, "message");
                    if (!checked) {
                        AppLogService.Companion.getInstance().getSecondaryLog().write("type_air", str2);
                    }
                    checked = true;
                    return true;
                }
            }
        } catch (Exception e) {
            // treated as not a BYD system below
        }
        // Reached when the package is missing, its version name is null or not in the expected
        // form, or the major version is below 6.
        if (!checked) {
            AppLogService.Companion.getInstance().getSecondaryLog().write("type_air", "is no byd car os");
        }
        checked = true;
        return false;
    }

    /**
     * Minutes are not wrapped into hours. For example, 125 gives "02:05" and 3725 gives "62:05".
     */
    public static String formatDuration(int i10) {
        int i11 = i10 / 60;
        int i12 = i10 % 60;
        String str = (i11 < 10 ? "0" : "") + i11 + ":";
        if (i12 < 10) {
            str = str + "0";
        }
        return str + i12;
    }
}
