/*
 * Reports the device's total memory through ActivityManager and holds a fixed list of package
 * names that includes the app's own package.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import com.drarotia.launcher.App;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class MemoryUtils {
    public static final ArrayList<String> allowedPackages;

    static {
        // Filled when the class first loads, which reads App.app, so the application object must
        // exist before this class is touched.
        String[] packages = new String[3];
        packages[0] = "com.android";
        packages[1] = "com.google.android";
        App app = App.app;
        packages[2] = App.app.getPackageName();
        allowedPackages = CollectionsKt.arrayListOf(packages);
    }

    public static long getTotalMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // Returns 0 when the service is unavailable; otherwise totalMem is the total RAM in bytes.
        if (activityManager == null) {
            return 0L;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }
}
