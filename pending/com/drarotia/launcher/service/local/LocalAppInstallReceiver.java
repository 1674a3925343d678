package com.drarotia.launcher.service.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.lifecycle.r_2;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.pip.AppPipService;

import i9.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Result;

import p9.j_2;

import shared.SharedUtils;

import text.StringUtils2;

import x8.b_2;

public final class LocalAppInstallReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context != null && intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action.hashCode()) {
                    case 525384130:
                        if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                            boolean booleanExtra = intent.getBooleanExtra("android.intent.extra.REPLACING", false);
                            String dataString = intent.getDataString();
                            LogUtils.d("package uninstall: " + dataString + " - replace: " + booleanExtra);
                            if (dataString != null && dataString.length() != 0 && !booleanExtra) {
                                String packageName = j_2.l0(dataString, "package:", "");
                                b_2<LocalAppService> lazy = LocalAppService.instance;
                                LocalAppService service = LocalAppService.Companion.getInstance();
                                if (f_2.a(packageName, "com.buding.listener")) {
                                    service.refresh();
                                } else {
                                    r_2 allApps = service.allApps;
                                    List list = (List) allApps.d();
                                    ArrayList apps = null;
                                    if (list != null) {
                                        apps = kotlin.collections.b_2.M0(list);
                                        y8.h_2.r0(apps, new LocalAppService$onAppRemove$1$1(packageName));
                                    }
                                    allApps.j(apps);
                                }
                                b_2<AppPipService> lazy2 = AppPipService.instance;
                                AppPipService.Companion.getInstance().onAppRemove(packageName);
                            }
                            return;
                        }
                        return;
                    case 1544582882:
                        if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                            String dataString2 = intent.getDataString();
                            LogUtils.d(StringUtils2.concat("package install: ", dataString2));
                            if (dataString2 != null && dataString2.length() != 0) {
                                String packageName = j_2.l0(dataString2, "package:", "");
                                b_2<LocalAppService> lazy = LocalAppService.instance;
                                LocalAppService service = LocalAppService.Companion.getInstance();
                                if (!f_2.a(packageName, "com.buding.listener")) {
                                    Object obj;
                                    try {
                                        Context serviceContext = service.context;
                                        PackageManager packageManager;
                                        LocalAppInfo appInfo;
                                        if (serviceContext != null && (packageManager = serviceContext.getPackageManager()) != null) {
                                            appInfo = service.toLocalAppInfo(packageManager, packageManager.getPackageInfo(packageName, 0));
                                        } else {
                                            appInfo = null;
                                        }
                                        obj = Result.constructor_impl(appInfo);
                                    } catch (Throwable th) {
                                        obj = Result.constructor_impl(SharedUtils.createFailure(th));
                                    }
                                    if (Result.isFailure_impl(obj)) {
                                        obj = null;
                                    }
                                    LocalAppInfo localAppInfo = (LocalAppInfo) obj;
                                    if (localAppInfo != null) {
                                        r_2 allApps = service.allApps;
                                        List list = (List) allApps.d();
                                        ArrayList apps = null;
                                        if (list != null) {
                                            apps = kotlin.collections.b_2.M0(list);
                                            y8.h_2.r0(apps, new LocalAppService$onAppInstall$1$1(packageName));
                                            // The new app goes right after the last pinned one
                                            ListIterator iterator = apps.listIterator(apps.size());
                                            int lastPinnedIndex;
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
                                            if (lastPinnedIndex == apps.size() - 1) {
                                                apps.add(localAppInfo);
                                            } else {
                                                apps.add(lastPinnedIndex + 1, localAppInfo);
                                            }
                                        }
                                        allApps.j(apps);
                                        return;
                                    }
                                }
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
