package com.drarotia.launcher.service.wallpaper.db;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.wallpaper.db.WallpaperMineDao;
import app.wallpaper.db.WallpaperMineDaoImpl;

import f1.g_2;
import f1.k_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database with one table, wallpaper_mine, and no views or extra DAO dependencies.
 */
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
    public volatile WallpaperMineDaoImpl daoImpl;

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // WallpaperMineDao is the only DAO class and has an empty list.
        hashMap.put(WallpaperMineDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final j1.b_2 e(f1.b_2 configuration) {
        k_2 openHelper = new k_2(configuration, new k_2.a_2(1) {
            @Override
            public final void c(FrameworkSQLiteDatabase db) {
                if (WallpaperDatabase_Impl.this.g != null) {
                    int size = WallpaperDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        WallpaperDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public final void a(FrameworkSQLiteDatabase db) {
                // IF NOT EXISTS makes creation harmless on existing tables. The column names,
                // including darMode, must match the expected columns in g.
                db.i("CREATE TABLE IF NOT EXISTS `wallpaper_mine` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `darMode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // OR REPLACE keeps exactly one row under the fixed id. This hash must equal the
                // first hash string passed after the callback, so a schema change means updating
                // both.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd92283907cf5e19f78732a9f222abf32')");
            }

            @Override
            public final void b(FrameworkSQLiteDatabase db) {
                // Drops the only table; its rows are lost.
                db.i("DROP TABLE IF EXISTS `wallpaper_mine`");
                if (WallpaperDatabase_Impl.this.g != null) {
                    int size = WallpaperDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        WallpaperDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public final void d(FrameworkSQLiteDatabase db) {
                // The database is stored in field a before m(db) and the listener loop run.
                WallpaperDatabase_Impl.this.a = db;
                WallpaperDatabase_Impl.this.m(db);
                if (WallpaperDatabase_Impl.this.g != null) {
                    int size = WallpaperDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        WallpaperDatabase_Impl.this.g.get(i);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(FrameworkSQLiteDatabase db) {
                a2.b_2.I(db);
            }

            @Override
            public final k_2.b_2 g(FrameworkSQLiteDatabase db) {
                // Expected columns must mirror the CREATE statement: all three are NOT NULL
                // (true), and only id has key position 1 because it alone is the primary key.
                HashMap<String, h1.a_2.a_3> columnsToValues = new HashMap<String, h1.a_2.a_3>(3);
                columnsToValues.put("id", new h1.a_2.a_3("id", "TEXT", true, 1, null, 1));
                columnsToValues.put("url", new h1.a_2.a_3("url", "TEXT", true, 0, null, 1));
                columnsToValues.put("darMode", new h1.a_2.a_3("darMode", "INTEGER", true, 0, null, 1));
                HashSet<h1.a_2.b_2> foreignKeys = new HashSet<h1.a_2.b_2>(0);
                HashSet<h1.a_2.d_2> indices = new HashSet<h1.a_2.d_2>(0);
                h1.a_2 expected = new h1.a_2("wallpaper_mine", columnsToValues, foreignKeys, indices);
                h1.a_2 existing = h1.a_2.a(db, "wallpaper_mine");
                // Any difference in columns, foreign keys or indices gives false with a message
                // showing both tables; a match gives true with no message.
                if (!expected.equals(existing)) {
                    return new k_2.b_2(false, "wallpaper_mine(com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new k_2.b_2(true, null);
            }
        }, "d92283907cf5e19f78732a9f222abf32", "6865ed81cb500fddaf7913aa55606b25");
        Context context = configuration.a;
        j1.b_2.b_3 configuration1 = new j1.b_2.b_3(context, configuration.b, openHelper);
        return configuration.c.b(configuration1);
    }

    @Override
    public final g_2 d() {
        // There are no shadow tables or views, so only wallpaper_mine is tracked.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new g_2(this, shadowTablesMap, viewTables, "wallpaper_mine");
    }

    @Override
    public final List f(LinkedHashMap map) {
        // Returns an empty list whatever map is passed.
        return Arrays.asList(new g1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        return new HashSet();
    }

    @Override
    public final WallpaperMineDao wallpaperDao() {
        // daoImpl is volatile, so an existing instance is returned without locking.
        if (this.daoImpl != null) {
            return this.daoImpl;
        } else {
            synchronized(this) {
                // Checked again under the lock so that concurrent first calls still create only
                // one instance.
                if(this.daoImpl == null) {
                    this.daoImpl = new WallpaperMineDaoImpl(this);
                }

                return this.daoImpl;
            }
        }
    }
}
