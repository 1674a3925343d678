// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): sets the display density so the design size in dp fills the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.utils.ScreenUtils;

public final class AutoSize {
    private static int designWidthInDp = -1;
    private static int designHeightInDp = -1;

    private AutoSize() {
    }

    /**
     * Adapts the activity's and the application's display metrics: density = screen size on the
     * configured axis / design size in dp on that axis (e.g. 1920 px over a 960 dp design width
     * gives density 2, densityDpi 320). Text follows the system font scale unless excluded. Without a
     * design size for the axis in the manifest the metrics stay as they are. The adapt listener is
     * called before and after, with the activity as target.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.adaptListener != null) {
            config.adaptListener.onAdaptBefore(activity, activity);
        }
        readDesignSize(activity);
        int design = config.baseOnWidth ? designWidthInDp : designHeightInDp;
        int screen = config.baseOnWidth ? config.screenWidth : config.screenHeight;
        if (screen <= 0) {
            int[] size = ScreenUtils.getScreenSize(activity);
            screen = config.baseOnWidth ? size[0] : size[1];
        }
        if (design > 0 && screen > 0) {
            DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
            float fontScale = config.excludeFontScale || system.density == 0
                    ? 1f : system.scaledDensity / system.density;
            float density = (float) screen / design;
            apply(activity.getResources().getDisplayMetrics(), density, fontScale);
            apply(activity.getApplication().getResources().getDisplayMetrics(), density, fontScale);
            if (config.log) {
                Log.d("AutoSize", "density " + density + " (" + screen + " px / " + design + " dp) for " + activity);
            }
        }
        if (config.adaptListener != null) {
            config.adaptListener.onAdaptAfter(activity, activity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * fontScale;
    }

    private static synchronized void readDesignSize(Activity activity) {
        if (designWidthInDp >= 0) {
            return;
        }
        designWidthInDp = 0;
        designHeightInDp = 0;
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                designWidthInDp = meta.getInt("design_width_in_dp", 0);
                designHeightInDp = meta.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data: no design size
        }
    }
}
