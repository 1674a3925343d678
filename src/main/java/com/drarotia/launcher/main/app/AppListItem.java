/*
 * Models one cell of the home app grid as either a single app or a named folder of several apps;
 * HomeAppAdapter tells the two kinds apart with instanceof and rejects any other implementation.
 */
package com.drarotia.launcher.main.app;

import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 首页的app列表数据
 */
public interface AppListItem {

    public static final class AppItem implements AppListItem {

        public final LocalAppInfo app;

        public AppItem(LocalAppInfo localAppInfo) {
            app = localAppInfo;
        }
    }

    public static final class FolderItem implements AppListItem {

        public final List<LocalAppInfo> apps;

        public final String name;

        /**
         * The list is stored as passed, not copied, so later changes by the caller show up in this
         * folder.
         */
        public FolderItem(String str, List<LocalAppInfo> arrayList) {
            name = str;
            apps = arrayList;
        }
    }
}
