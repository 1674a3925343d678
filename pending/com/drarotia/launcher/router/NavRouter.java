package com.drarotia.launcher.router;

import a1.NavAction;
import a1.NavDeepLinkRequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.blankj.utilcode.util.ToastUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.account.login.AccountService;
import com.drarotia.launcher.service.account.login.ex.AccountExKt;
import com.drarotia.launcher.service.history.app.AppHistoryService;
import com.drarotia.launcher.service.local.LocalAppService;

import h9.Function1;

import app.routes.LauncherRoutes;

import app.ui2.DisplayUtilsKt;

import p9.StringsKt;

import x8.Unit;

import kotlin.Pair;

/**
 * Static helpers that drive the NavController of the activity found from a Context, either by
 * destination id or by route string.
 */
public final class NavRouter {
    public static final LauncherRoutes interceptor = new LauncherRoutes();

    /**
     * Does nothing for a null context or one with no activity. Throws IllegalStateException with
     * no current node, and IllegalArgumentException for id 0 or an id that cannot be found.
     */
    public static void navigateById(Context context, int navId, Bundle args) {
        if (context == null) {
            return;
        }
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity == null) {
            return;
        }

        Bundle finalArgs = null;
        // Built-in pages are recorded in the app history like local apps.
        if (navId == R.id.appStoreFragment || navId == R.id.settingFragment || navId == R.id.wallpaperFragment) {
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
            if (key != null) {
                AppHistoryService.Companion.getInstance().addHistory(key);
            }
        }

        Pair<Integer, Bundle> pair = new Pair<>(navId, args);
        NavController navController = Navigation.a(activity);
        int destId = pair.getFirst();
        Bundle pairArgs = pair.getSecond();
        // Same NavOptions as openRouter: page_in/page_out on enter and exit,
        // page_pop_in/page_pop_out on pop, and -1 so nothing is popped.
        NavOptions navOptions = new NavOptions(false, false, -1, false, false, R.anim.page_in, R.anim.page_out,
                R.anim.page_pop_in, R.anim.page_pop_out);

        NavDestination currentNode;
        if (navController.g.isEmpty()) {
            currentNode = navController.c;
        } else {
            currentNode = navController.g.last().b;
        }
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }

        // navId may name an action of the current node. If so, its target id is used and its
        // default arguments are copied first.
        NavAction navAction = currentNode.e(destId);
        int resolvedId;
        if (navAction != null) {
            resolvedId = navAction.a;
            Bundle defaultArgs = navAction.c;
            if (defaultArgs != null) {
                finalArgs = new Bundle();
                finalArgs.putAll(defaultArgs);
            }
        } else {
            resolvedId = destId;
        }
        // Caller args are put after the action defaults, so a key in both keeps the caller's
        // value.
        if (pairArgs != null) {
            if (finalArgs == null) {
                finalArgs = new Bundle();
            }
            finalArgs.putAll(pairArgs);
        }

        // Rejects 0 whether it came from the caller or from an action, because this call never
        // sets popUpTo.
        if (resolvedId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }

        // When navId was an action, the message names both the missing target and the action id.
        NavDestination destination = navController.c(resolvedId);
        if (destination == null) {
            String destName = NavDestination.Companion.b(navController.a, resolvedId);
            if (navAction != null) {
                throw new IllegalArgumentException("Navigation destination " + destName + " referenced from action "
                        + NavDestination.Companion.b(navController.a, destId)
                        + " cannot be found from the current destination " + currentNode);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destName
                    + " cannot be found from the current destination " + currentNode);
        }
        navController.k(destination, finalArgs, navOptions);
    }

    public static void navigateById(View view, int navId, Bundle args) {
        navigateById(view.getContext(), navId, args);
    }

    public static void openRouter(View view, String path) {
        openRouter(view.getContext(), path);
    }

    public static void openRouter(Context context, String path) {
        if (context == null) {
            return;
        }
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity == null) {
            return;
        }
        NavController navController = Navigation.a(activity);

        // Prefixes match case-sensitively. The same list later decides whether login is required.
        boolean isLoginRoute = false;
        for (String prefix : interceptor.loginRoutes) {
            if (StringsKt.startsWith(path, prefix, false)) {
                isLoginRoute = true;
                break;
            }
        }
        if (isLoginRoute) {
            // Already on the login page: go back instead of opening the route again.
            NavDestination currentDestination = navController.f();
            if (currentDestination != null
                    && currentDestination.g(new NavDeepLinkRequest(Uri.parse("drarotia://launcher/login"), null, null)) != null) {
                navController.l();
                return;
            }
        }

        String handleRouter = path;
        if (StringsKt.startsWith(path, "drarotia://launcher", false)) {
            boolean needsLogin = false;
            if (!AccountService.Companion.getInstance().isLoggedIn()) {
                for (String prefix : interceptor.loginRoutes) {
                    if (StringsKt.startsWith(path, prefix, false)) {
                        needsLogin = true;
                        break;
                    }
                }
            }
            if (needsLogin) {
                AccountExKt.login(context, new RouterIntercept$intercept$2(context, path));
                // An empty route stops navigation here. The login callback receives the original
                // path instead.
                handleRouter = "";
            } else if (path.equals("drarotia://launcher/setting") || path.equals("drarotia://launcher/wallpaper")
                    || path.equals("drarotia://launcher/appstore")) {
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
                    AppHistoryService.Companion.getInstance().addHistory(key);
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
                intent.addFlags(268435456);
                context.startActivity(intent);
            } catch (Throwable th) {
                // Any failure, including no app for the scheme, only shows a toast. The route is
                // then dropped.
                ToastUtils.showLong(R.string.router_open_error);
            }
            handleRouter = "";
        }

        // An empty route means the path was deferred to login or already handed to the system.
        if (handleRouter.length() == 0) {
            return;
        }

        NavController deepLinkController = Navigation.a(activity);
        Uri uri = Uri.parse(handleRouter);
        NavOptions navOptions = new NavOptions(false, false, -1, false, false, R.anim.page_in, R.anim.page_out,
                R.anim.page_pop_in, R.anim.page_pop_out);
        NavDeepLinkRequest request = new NavDeepLinkRequest(uri, null, null);
        NavGraph graph = deepLinkController.c;
        // Searches the whole graph rather than only the current node, so any deep link in the
        // graph is reachable. No match throws.
        NavDestination.DeepLinkMatch match = graph.g(request);
        if (match == null) {
            throw new IllegalArgumentException("Navigation destination that matches request " + request
                    + " cannot be found in the navigation graph " + deepLinkController.c);
        }
        // Arguments come from the matched link, with an empty Bundle when the destination yields
        // none.
        Bundle bundle = match.a.c(match.b);
        if (bundle == null) {
            bundle = new Bundle();
        }
        NavDestination destination = match.a;
        // An intent holding only the link Uri is stored under the Navigation library's deep-link
        // key, so the destination can read the link it was opened with.
        Intent intent = new Intent();
        intent.setDataAndType(uri, null);
        intent.setAction(null);
        bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
        deepLinkController.k(destination, bundle, navOptions);
    }

    public static void popOrOpen(View view, String path) {
        popOrOpen(view.getContext(), path);
    }

    /**
     * Acts as a toggle. If the current page itself matches path, it is popped; otherwise path is
     * opened. Does nothing for a null context or one with no activity.
     */
    public static void popOrOpen(Context context, String path) {
        if (context == null) {
            return;
        }
        Activity activity = DisplayUtilsKt.findActivity(context);
        if (activity == null) {
            return;
        }
        NavController navController = Navigation.a(activity);

        NavDestination currentDestination = navController.f();
        boolean isCurrentDest = currentDestination != null &&
            currentDestination.g(new NavDeepLinkRequest(Uri.parse(path), null, null)) != null;

        if (isCurrentDest) {
            navController.l();
        } else {
            openRouter(context, path);
        }
    }

    public static void popBack(View view) {
        NavController navController = findNavController(view.getContext(), null);
        if (navController != null) {
            navController.l();
        }
    }

    /**
     * Returns null when no activity is found or the lookup throws. The error is printed, not
     * rethrown. The callback runs only once a controller is found, and an exception from the
     * callback also yields null.
     */
    public static NavController findNavController(Context context, Function1<? super NavController, Unit> callback) {
        Activity activity = DisplayUtilsKt.findActivity(context);
        NavController result = null;
        if (activity != null) {
            try {
                NavController navController = Navigation.a(activity);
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
     * The callback is skipped silently when no controller is found.
     */
    public static void withNavController(View view, Function1 callback) {
        findNavController(view.getContext(), callback);
    }
}
