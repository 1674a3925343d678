/*
 * Starts apps by package name, with two names handled specially: one reserved identifier returns
 * the user to the system's own home screen, and one package is handed to a separate book-app
 * launch routine; anything else goes through a generic launch by package. getHomeComponent
 * resolves that home screen by querying HOME activities and picking the first that belongs to a
 * system app. formatDistance turns a distance in metres into a localised label.
 */
package app.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.drarotia.launcher.App;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.system.log.AppLogKt;
import com.drarotia.launcher.service.update.SystemAppManager;

import java.util.Iterator;

public final class AppLauncher {
    public static final void openApp(String str) {
        LocalAppService.Companion.getInstance();
        // This is a reserved identifier, not a real package; it triggers a launch of the system
        // home activity.
        if ("local_app_sf_back_home_launcher".equals(str)) {
            AppLogKt.logEvent("返回系统桌面", "type_custom_app");
            Throwable error = null;
            try {
                Intent intent = new Intent("android.intent.action.MAIN");
                App app = App.app;
                // If no system home activity is found the component is null and the intent carries
                // only its action, category and flag.
                intent.setComponent(getHomeComponent(App.app));
                intent.addCategory("android.intent.category.LAUNCHER");
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-activity
                // context such as the application.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(intent);
            } catch (Throwable th) {
                error = th;
            }
            // A failed launch is printed and logged with the error text instead of being thrown to
            // the caller.
            if (error != null) {
                error.printStackTrace();
                StringBuilder sb = new StringBuilder();
                sb.append("return system launcher error ");
                sb.append(error);
                AppLogKt.logEvent(sb.toString(), "type_custom_app");
                return;
            }
            return;
        }
        LocalAppService.Companion.getInstance();
        // This package is not launched directly; SystemAppManager's own launch routine opens it.
        if ("com.buding.listener".equals(str)) {
            AppLogKt.logEvent("打开布丁听书", "type_custom_app");
            SystemAppManager.Companion.getInstance();
            SystemAppManager.Companion.launchBookApp();
            return;
        }
        AppLogKt.logEvent("app open...", "type_custom_app");
        AppUtils.launchApp(str);
    }

    public static final ComponentName getHomeComponent(App app) {
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            intent.addCategory("android.intent.category.HOME");
            // Flags 0 means no extra match filtering; every activity answering MAIN with category
            // HOME is listed, in the order the package manager returns.
            Iterable<ResolveInfo> queryIntentActivities = app.getPackageManager().queryIntentActivities(intent, 0);
            Iterator<ResolveInfo> it = queryIntentActivities.iterator();
            ResolveInfo resolveInfo;
            while (true) {
                if (!it.hasNext()) {
                    resolveInfo = null;
                    break;
                }
                resolveInfo = it.next();
                // First home activity that belongs to a system app
                if ((resolveInfo.activityInfo.applicationInfo.flags & 1) != 0) {
                    break;
                }
            }
            ActivityInfo activityInfo;
            ApplicationInfo applicationInfo;
            String packageName;
            // Null is returned when no system home activity exists or any link in the chain is
            // missing; any exception from the query also yields null.
            if (resolveInfo != null && (activityInfo = resolveInfo.activityInfo) != null
                    && (applicationInfo = activityInfo.applicationInfo) != null
                    && (packageName = applicationInfo.packageName) != null) {
                return new ComponentName(packageName, activityInfo.name);
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public static final String formatDistance(Context context, int distance) {
        // Zero or negative distances give an empty label. For example 850 gives the mil string
        // with 850, 2000 the km string with 2, and 2500 the km string with 2.5 formatted to one
        // decimal.
        if (distance <= 0) {
            return "";
        }
        if (distance < 1000) {
            String string = context.getString(R.string.mil, String.valueOf(distance));
            return string;
        } else if (distance % 1000 == 0) {
            String string2 = context.getString(R.string.km, String.valueOf(distance / 1000));
            return string2;
        } else {
            String string3 = context.getString(R.string.km, NumberUtils.format(((float) distance) / 1000.0f, 1).toString());
            return string3;
        }
    }
}
