/*
 * Static helpers that drive the launcher's navigation through the NavController that the
 * nav_host_fragment of the Context's Activity holds. navigateById moves by destination or action
 * id. openRouter takes a string path: it sends launcher deep links into the graph, holds back
 * login-gated ones until a login check, wraps web addresses in the in-app url page and hands other
 * schemes to the system. Both record the four built-in pages (settings, wallpaper, app store,
 * light app store) in app history. popOrOpen pops when the target is already showing, and
 * findNavController wraps the lookup so that failures return null.
 */
package com.drarotia.launcher.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ToastUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.account.login.AccountService;
import com.drarotia.launcher.service.account.login.ex.AccountExKt;
import com.drarotia.launcher.service.history.app.AppHistoryService;
import com.drarotia.launcher.service.local.LocalAppService;

import kotlin.jvm.functions.Function1;

import app.routes.LauncherRoutes;

import app.ui2.DisplayUtilsKt;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class NavRouter {
    /**
     * Its loginRoutes are path prefixes matched case-sensitively; openRouter scans them twice,
     * once for the login-page pop and once for the login gate.
     */
    public static final LauncherRoutes interceptor = new LauncherRoutes();

    /**
     * Returns quietly on a null Context or when no Activity can be found from it, so callers get
     * no signal that nothing happened.
     */
    public static void navigateById(Context context, int navId, Bundle args) {
        if (context == null) {
            return;
        }
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity == null) {
            return;
        }

        // Built-in pages are recorded in the app history like local apps.
        if (navId == R.id.appStoreFragment || navId == R.id.lightAppStoreFragment || navId == R.id.settingFragment || navId == R.id.wallpaperFragment) {
            LocalAppService.Companion.getInstance();
            String key;
            switch (navId) {
                case R.id.appStoreFragment:
                    key = "local_app_appstore";
                    break;
                case R.id.lightAppStoreFragment:
                    key = "local_app_light_appstore";
                    break;
                case R.id.settingFragment:
                    key = "local_app_sf_setting";
                    break;
                case R.id.wallpaperFragment:
                    key = "local_app_sf_wallpaper";
                    break;
                default:
                    key = null;
                    break;
            }
            // Each of the four ids the outer check allows has its own case, so key is never null
            // here.
            if (key != null) {
                AppHistoryService.Companion.getInstance().saveAction(key);
            }
        }

        // Unlike findNavController below, this lookup is not wrapped: an Activity without a
        // NavController on nav_host_fragment makes it throw.
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        // Same NavOptions as openRouter: page_in/page_out on enter and exit,
        // page_pop_in/page_pop_out on pop, and nothing is popped.
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.page_in).setExitAnim(R.anim.page_out)
                .setPopEnterAnim(R.anim.page_pop_in).setPopExitAnim(R.anim.page_pop_out).build();
        // navId may name an action of the current node. If so, its target id is used and its
        // default arguments are copied first; caller args are put after them, so a key in both
        // keeps the caller's value.
        navController.navigate(navId, args, navOptions);
    }

    /**
     * Uses view.getContext(), so a null view throws instead of reaching the null-Context check.
     */
    public static void navigateById(View view, int navId, Bundle args) {
        navigateById(view.getContext(), navId, args);
    }

    public static void openRouter(View view, String path) {
        openRouter(view.getContext(), path);
    }

    /**
     * Checks run in order: the login-page pop, then the launcher-scheme branch, then web address,
     * then any other scheme. Only a non-empty handleRouter reaches the navigate call.
     */
    public static void openRouter(Context context, String path) {
        if (context == null) {
            return;
        }
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity == null) {
            return;
        }
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);

        // Does not depend on login state: a logged-in user opening a login route from the login
        // page still gets a pop.
        boolean isLoginRoute = false;
        for (String prefix : interceptor.loginRoutes) {
            if (StringsKt.startsWith(path, prefix, false)) {
                isLoginRoute = true;
                break;
            }
        }
        if (isLoginRoute) {
            // Already on the login page: go back instead of opening the route again.
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null
                    && currentDestination.hasDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse("drarotia://launcher/login")).build())) {
                navController.popBackStack();
                return;
            }
        }

        // Ends as the deep link to open in the graph; an empty string means the path was handled
        // here or deferred, and nothing is navigated.
        String handleRouter = path;
        if (StringsKt.startsWith(path, "drarotia://launcher", false)) {
            boolean needsLogin = false;
            // Logged-in users skip the prefix scan, so their login routes navigate straight
            // through.
            if (!AccountService.Companion.getInstance().isLoggedIn()) {
                for (String prefix : interceptor.loginRoutes) {
                    if (StringsKt.startsWith(path, prefix, false)) {
                        needsLogin = true;
                        break;
                    }
                }
            }
            if (needsLogin) {
                // The path and Context go into the callback, and this call navigates nowhere.
                AccountExKt.checkLogin(context, new RouterInterceptCallback(context, path));
                handleRouter = "";
            } else if (path.equals("drarotia://launcher/setting") || path.equals("drarotia://launcher/wallpaper")
                    || path.equals("drarotia://launcher/appstore") || path.equals("drarotia://launcher/light/appstore")) {
                LocalAppService.Companion.getInstance();
                String key;
                switch (path) {
                    case "drarotia://launcher/setting":
                        key = "local_app_sf_setting";
                        break;
                    case "drarotia://launcher/light/appstore":
                        key = "local_app_light_appstore";
                        break;
                    case "drarotia://launcher/wallpaper":
                        key = "local_app_sf_wallpaper";
                        break;
                    case "drarotia://launcher/appstore":
                        key = "local_app_appstore";
                        break;
                    default:
                        key = null;
                        break;
                }
                if (key != null) {
                    AppHistoryService.Companion.getInstance().saveAction(key);
                }
            }
        } else if (Patterns.WEB_URL.matcher(path).matches()) {
            // Web addresses are shown in the in-app web page.
            handleRouter = Uri.parse("drarotia://launcher/url").buildUpon()
                    .appendQueryParameter("url", Uri.encode(path)).toString();
        } else {
            // Any other scheme is handed to the system.
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(path));
                // NEW_TASK lets this start from a Context that is not an Activity, such as an
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Throwable th) {
                ToastUtils.showLong(R.string.router_open_error);
            }
            handleRouter = "";
        }

        // Covers the deferred login case and every non-web external scheme.
        if (handleRouter.length() == 0) {
            return;
        }

        NavController deepLinkController = Navigation.findNavController(activity, R.id.nav_host_fragment);
        Uri uri = Uri.parse(handleRouter);
        NavOptions navOptions = new NavOptions.Builder().setEnterAnim(R.anim.page_in).setExitAnim(R.anim.page_out)
                .setPopEnterAnim(R.anim.page_pop_in).setPopExitAnim(R.anim.page_pop_out).build();
        // Searches the whole graph rather than only the current node, so any deep link in the
        // graph is reachable. No match throws. The destination gets the link's arguments and,
        // under the Navigation library's deep-link key, an intent holding the link Uri.
        deepLinkController.navigate(uri, navOptions);
    }

    public static void popOrOpen(View view, String path) {
        popOrOpen(view.getContext(), path);
    }

    /**
     * Compares the path as a deep link against the current destination only. Calling it with the
     * settings path while settings is showing goes back one page instead of stacking a second
     * copy.
     */
    public static void popOrOpen(Context context, String path) {
        if (context == null) {
            return;
        }
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity == null) {
            return;
        }
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);

        NavDestination currentDestination = navController.getCurrentDestination();
        boolean isCurrentDest = currentDestination != null &&
            currentDestination.hasDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(path)).build());

        if (isCurrentDest) {
            navController.popBackStack();
        } else {
            // openRouter repeats the Context and Activity lookups; its login, web and
            // external-scheme rules all apply.
            openRouter(context, path);
        }
    }

    /**
     * Goes through findNavController, so a View without an Activity or NavController does nothing
     * instead of throwing.
     */
    public static void popBack(View view) {
        NavController navController = findNavController(view.getContext(), null);
        if (navController != null) {
            navController.popBackStack();
        }
    }

    /**
     * Returns null when no Activity is found or the lookup throws. The callback runs before result
     * is set, so an exception thrown from the callback is also caught, logged, and turns the
     * return value into null.
     */
    public static NavController findNavController(Context context, Function1<? super NavController, Unit> callback) {
        Activity activity = DisplayUtilsKt.findActivity(context);
        NavController result = null;
        if (activity != null) {
            try {
                NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment);
                if (callback != null) {
                    callback.invoke(navController);
                }
                result = navController;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Raw Function1 is passed through unchecked, and the found controller is discarded; callers
     * get it only through the callback.
     */
    public static void withNavController(View view, Function1 callback) {
        findNavController(view.getContext(), callback);
    }
}
