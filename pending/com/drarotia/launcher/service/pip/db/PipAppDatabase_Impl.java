package com.drarotia.launcher.service.pip.db;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import pip.db.PipAppDao;
import pip.db.PipAppDaoImpl;
import pip.db.PipAppHistoryDao;
import pip.db.PipAppHistoryDaoImpl;

import f1.k_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shared.SharedUtils;

public final class PipAppDatabase_Impl extends PipAppDatabase {
    public volatile PipAppDaoImpl _appPipDao;
    public volatile PipAppHistoryDaoImpl _appPipHistoryDao;

    @Override
    public final f1.g_2 d() {
        return new f1.g_2(this, new HashMap(0), new HashMap(0), "app_pip", "app_pip_history");
    }

    @Override
    public final j1.b_2 e(f1.b_2 config) {
        k_2 openHelper = new k_2(config, new k_2.a_2(1) {

            @Override
            public final void b(FrameworkSQLiteDatabase database) {
                database.i("DROP TABLE IF EXISTS `app_pip`");
                database.i("DROP TABLE IF EXISTS `app_pip_history`");
                List callbacks = PipAppDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PipAppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void c(FrameworkSQLiteDatabase database) {
                List callbacks = PipAppDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PipAppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void d(FrameworkSQLiteDatabase database) {
                PipAppDatabase_Impl.this.a = database;
                PipAppDatabase_Impl.this.m(database);
                List callbacks = PipAppDatabase_Impl.this.g;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PipAppDatabase_Impl.this.g.get(i).getClass();
                    }
                }
            }

            @Override
            public final void a(FrameworkSQLiteDatabase database) {
                database.i("CREATE TABLE IF NOT EXISTS `app_pip` (`pkgName` TEXT NOT NULL, PRIMARY KEY(`pkgName`))");
                database.i("CREATE TABLE IF NOT EXISTS `app_pip_history` (`pkgName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                database.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a19891b60da3ee7ff5f5ff2db748229')");
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(FrameworkSQLiteDatabase database) {
                SharedUtils.prepareForMigration(database);
            }

            // Checks that the tables on disk match the expected schema
            @Override
            public final k_2.b_2 g(FrameworkSQLiteDatabase database) {
                HashMap appPipColumns = new HashMap(1);
                appPipColumns.put("pkgName", new h1.a_2.a_3("pkgName", "TEXT", true, 1, null, 1));
                h1.a_2 appPipExpected = new h1.a_2("app_pip", appPipColumns, new HashSet(0), new HashSet(0));
                h1.a_2 appPipFound = h1.a_2.a(database, "app_pip");
                if (!appPipExpected.equals(appPipFound)) {
                    return new k_2.b_2(false, "app_pip(com.drarotia.launcher.service.pip.bean.AppPipBean).\n Expected:\n" + appPipExpected + "\n Found:\n" + appPipFound);
                }
                HashMap historyColumns = new HashMap(3);
                historyColumns.put("pkgName", new h1.a_2.a_3("pkgName", "TEXT", true, 1, null, 1));
                historyColumns.put("updateTime", new h1.a_2.a_3("updateTime", "INTEGER", true, 0, null, 1));
                historyColumns.put("isShow", new h1.a_2.a_3("isShow", "INTEGER", true, 0, null, 1));
                h1.a_2 historyExpected = new h1.a_2("app_pip_history", historyColumns, new HashSet(0), new HashSet(0));
                h1.a_2 historyFound = h1.a_2.a(database, "app_pip_history");
                if (!historyExpected.equals(historyFound)) {
                    return new k_2.b_2(false, "app_pip_history(com.drarotia.launcher.service.pip.bean.AppPipHistoryBean).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                }
                return new k_2.b_2(true, null);
            }
        }, "6a19891b60da3ee7ff5f5ff2db748229", "fb4e041eb56f42c852e868a80819449f");
        Context context = config.a;
        return config.c.b(new j1.b_2.b_3(context, config.b, openHelper));
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        return Arrays.asList(new g1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        hashMap.put(PipAppDao.class, Collections.emptyList());
        hashMap.put(PipAppHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PipAppDao getAppPipDao() {
        PipAppDaoImpl pipAppDaoImpl;
        if (this._appPipDao != null) {
            return this._appPipDao;
        }
        synchronized (this) {
            if (this._appPipDao == null) {
                this._appPipDao = new PipAppDaoImpl(this);
            }
            pipAppDaoImpl = this._appPipDao;
        }
        return pipAppDaoImpl;
    }

    @Override
    public final PipAppHistoryDao getAppPipHistoryDao() {
        PipAppHistoryDaoImpl pipAppHistoryDaoImpl;
        if (this._appPipHistoryDao != null) {
            return this._appPipHistoryDao;
        }
        synchronized (this) {
            if (this._appPipHistoryDao == null) {
                this._appPipHistoryDao = new PipAppHistoryDaoImpl(this);
            }
            pipAppHistoryDaoImpl = this._appPipHistoryDao;
        }
        return pipAppHistoryDaoImpl;
    }
}
