/*
 * Implements the Room database for one wallpaper_mine table with id, url and darMode columns.
 * createOpenHelper builds a RoomOpenHelper delegate at schema version 1 that creates, drops,
 * validates and opens the schema, passing lifecycle events on to the registered callbacks. It then
 * hands that helper to the configured SQLite open-helper factory. The invalidation tracker watches
 * the same table, clearAllTables empties it, and wallpaperDao lazily builds one shared DAO using
 * double-checked locking. No auto migrations or type converters are declared.
 */
package com.drarotia.launcher.service.wallpaper.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.wallpaper.db.WallpaperMineDao;
import app.wallpaper.db.WallpaperMineDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WallpaperDatabase_Impl extends WallpaperDatabase {
    /**
     * Volatile so that the unlocked read in wallpaperDao sees a fully constructed instance.
     */
    public volatile WallpaperMineDaoImpl daoImpl;

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(WallpaperMineDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries version 1. The first hash passed after it must equal the identity
        // hash written into room_master_table in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // The null check covers a database with no callbacks registered. Callbacks run in
                // list order.
                if (WallpaperDatabase_Impl.this.mCallbacks != null) {
                    int size = WallpaperDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WallpaperDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes creation harmless on existing tables. The column names,
                // including darMode, must match the expected columns in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallpaper_mine` (`id` TEXT NOT NULL, `url` TEXT NOT NULL, `darMode` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at id 42 that holds the current identity
                // hash.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd92283907cf5e19f78732a9f222abf32')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // After the table is dropped, each callback gets onDestructiveMigration so it can
                // react to the lost data.
                db.execSQL("DROP TABLE IF EXISTS `wallpaper_mine`");
                if (WallpaperDatabase_Impl.this.mCallbacks != null) {
                    int size = WallpaperDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WallpaperDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // The database is stored in mDatabase before the tracker is set up and the listener loop run.
                WallpaperDatabase_Impl.this.mDatabase = db;
                // The invalidation tracker is set up on this connection before any user callback's
                // onOpen runs.
                WallpaperDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (WallpaperDatabase_Impl.this.mCallbacks != null) {
                    int size = WallpaperDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        WallpaperDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columnsToValues = new HashMap<String, TableInfo.Column>(3);
                // The fourth argument is the primary key position: 1 for id and 0 for columns
                // outside the key. All three columns are NOT NULL and have no default.
                columnsToValues.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                columnsToValues.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                columnsToValues.put("darMode", new TableInfo.Column("darMode", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> indices = new HashSet<TableInfo.Index>(0);
                TableInfo expected = new TableInfo("wallpaper_mine", columnsToValues, foreignKeys, indices);
                // Reads the table as it actually exists. Any difference in columns, foreign keys
                // or indices fails validation, and the message shows both schemas.
                TableInfo existing = TableInfo.read(db, "wallpaper_mine");
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "wallpaper_mine(com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d92283907cf5e19f78732a9f222abf32", "6865ed81cb500fddaf7913aa55606b25");
        Context context = configuration.context;
        // The RoomOpenHelper is registered as the SQLite callback, so create, upgrade and open
        // events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration1 = SupportSQLiteOpenHelper.Configuration.builder(context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(configuration1);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Only wallpaper_mine is tracked; there are no shadow tables or views.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "wallpaper_mine");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, because the delete,
        // checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `wallpaper_mine`");
            super.setTransactionSuccessful();
        } finally {
            // Running endTransaction in finally closes the transaction even if the delete throws.
            // A failed delete rolls back because setTransactionSuccessful was skipped.
            super.endTransaction();
            // The full checkpoint flushes the write-ahead log. VACUUM runs only outside an
            // enclosing transaction, because SQLite rejects VACUUM inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // There are no auto migrations, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final WallpaperMineDao wallpaperDao() {
        // Fast path with no lock. The second null check inside synchronized stops two threads from
        // each creating a DAO.
        if (this.daoImpl != null) {
            return this.daoImpl;
        } else {
            synchronized(this) {
                if(this.daoImpl == null) {
                    this.daoImpl = new WallpaperMineDaoImpl(this);
                }

                return this.daoImpl;
            }
        }
    }
}
