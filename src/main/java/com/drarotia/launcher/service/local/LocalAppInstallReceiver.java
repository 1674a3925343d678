/*
 * Keeps the LiveData app list in LocalAppService in step with package install and uninstall
 * broadcasts. On removal it publishes a copy of the list without that package and tells
 * AppPipService. On install it builds a LocalAppInfo through the service's PackageManager,
 * replaces any existing entry and inserts the new one after the last pinned app. If the info
 * cannot be built, the whole list is refreshed instead. The package named com.buding.listener is
 * never edited in place; it always triggers a full refresh.
 */
package com.drarotia.launcher.service.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.pip.AppPipService;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class LocalAppInstallReceiver extends BroadcastReceiver {

    /**
     * Null context, intent or action are ignored.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (action != null) {
                // Each case still checks the action with equals, so any other action, even one
                // whose hash matches a case, just returns.
                switch (action.hashCode()) {
                    case 525384130:
                        if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                            // Removals flagged as replacing (an app being updated) are skipped
                            // entirely, including the AppPipService notification.
                            boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                            String dataString = intent.getDataString();
                            LogUtils.d("package uninstall: " + dataString + " - replace: " + booleanExtra);
                            if (dataString != null && dataString.length() != 0 && !booleanExtra) {
                                // The data string has the form "package:<name>", so
                                // "package:com.example.app" gives "com.example.app".
                                String packageName = dataString.replace("package:", "");
                                LocalAppService service = LocalAppService.Companion.getInstance();
                                if (Intrinsics.areEqual(packageName, "com.buding.listener")) {
                                    service.refresh();
                                } else {
                                    MutableLiveData allApps = service.allApps;
                                    List list = (List) allApps.getValue();
                                    ArrayList apps = null;
                                    if (list != null) {
                                        // A copy is published so observers get a new list
                                        // instance; removeAll drops every entry with that package,
                                        // duplicates included. If the LiveData held null, null is
                                        // set back.
                                        apps = new ArrayList(list);
                                        CollectionsKt.removeAll(apps, (Function1<LocalAppInfo, Boolean>) app -> Intrinsics.areEqual(app.getPkg(), packageName));
                                    }
                                    allApps.setValue(apps);
                                }
                                // Called after either branch, so the refresh path also notifies
                                // AppPipService.
                                AppPipService.Companion.getInstance().onAppRemove(packageName);
                            }
                            return;
                        }
                        return;
                    case 1544582882:
                        if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                            String dataString2 = intent.getDataString();
                            LogUtils.d("package install: " + dataString2);
                            if (dataString2 != null && dataString2.length() != 0) {
                                String packageName = dataString2.replace("package:", "");
                                LocalAppService service = LocalAppService.Companion.getInstance();
                                // The listener package skips the incremental path and falls
                                // through to refresh below.
                                if (!Intrinsics.areEqual(packageName, "com.buding.listener")) {
                                    LocalAppInfo localAppInfo;
                                    try {
                                        Context serviceContext = service.context;
                                        PackageManager packageManager;
                                        // getPackageInfo throws if the package is not installed;
                                        // the catch turns any Throwable into null, which leads to
                                        // a full refresh.
                                        if (serviceContext != null && (packageManager = serviceContext.getPackageManager()) != null) {
                                            localAppInfo = service.toLocalAppInfo(packageManager, packageManager.getPackageInfo(packageName, 0));
                                        } else {
                                            localAppInfo = null;
                                        }
                                    } catch (Throwable th) {
                                        localAppInfo = null;
                                    }
                                    if (localAppInfo != null) {
                                        MutableLiveData allApps = service.allApps;
                                        List list = (List) allApps.getValue();
                                        ArrayList apps = null;
                                        if (list != null) {
                                            apps = new ArrayList(list);
                                            // Removing any existing entry first prevents a
                                            // duplicate when the package was already listed.
                                            CollectionsKt.removeAll(apps, (Function1<LocalAppInfo, Boolean>) app -> Intrinsics.areEqual(app.getPkg(), packageName));
                                            // The new app goes right after the last pinned one
                                            ListIterator iterator = apps.listIterator(apps.size());
                                            int lastPinnedIndex;
                                            // Walks back from the end; after previous(),
                                            // nextIndex() is the index of the element just
                                            // returned, so lastPinnedIndex is the last pinned
                                            // position, or -1 if none are pinned.
                                            while (true) {
                                                if (!iterator.hasPrevious()) {
                                                    lastPinnedIndex = -1;
                                                    break;
                                                }
                                                if (((LocalAppInfo) iterator.previous()).getPin()) {
                                                    lastPinnedIndex = iterator.nextIndex();
                                                    break;
                                                }
                                            }
                                            // With pins [true, true, false], lastPinnedIndex is 1
                                            // and the app is inserted at 2. With all three pinned
                                            // it is 2 = size-1, so the app is appended. With no
                                            // pins it goes to index 0, or is appended to an empty
                                            // list.
                                            if (lastPinnedIndex == apps.size() - 1) {
                                                apps.add(localAppInfo);
                                            } else {
                                                apps.add(lastPinnedIndex + 1, localAppInfo);
                                            }
                                        }
                                        // If the list was null, null is published and the new app
                                        // is not added.
                                        allApps.setValue(apps);
                                        return;
                                    }
                                }
                                // Fallback for the listener package or a failed info lookup: the
                                // service rebuilds the list itself.
                                service.refresh();
                            }
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
