/*
 * Room database implementation backing two tables, app_pip and app_pip_history. createOpenHelper
 * wires a RoomOpenHelper delegate that Room drives when the database opens. The delegate creates,
 * drops and validates the tables and forwards create, open and destructive-migration events to
 * registered callbacks. The identity hash written into room_master_table matches the one passed to
 * RoomOpenHelper, which is how Room detects a changed schema. Each DAO getter lazily builds a
 * single instance, using double-checked locking over a volatile field.
 */
package com.drarotia.launcher.service.pip.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import pip.db.PipAppDao;
import pip.db.PipAppDaoImpl;
import pip.db.PipAppHistoryDao;
import pip.db.PipAppHistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PipAppDatabase_Impl extends PipAppDatabase {
    /**
     * Null until the first getter call; volatile lets the unlocked fast-path read see a fully
     * built instance.
     */
    public volatile PipAppDaoImpl _appPipDao;
    public volatile PipAppHistoryDaoImpl _appPipHistoryDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Tracks changes to both tables; the empty maps mean no shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_pip", "app_pip_history");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version this helper expects.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `app_pip`");
                database.execSQL("DROP TABLE IF EXISTS `app_pip_history`");
                List callbacks = PipAppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PipAppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                List callbacks = PipAppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PipAppDatabase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // The database must be stored before the invalidation tracker is initialised
                // against it, and both must happen before user callbacks run.
                PipAppDatabase_Impl.this.mDatabase = database;
                PipAppDatabase_Impl.this.internalInitInvalidationTracker(database);
                List callbacks = PipAppDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        PipAppDatabase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // Both tables are keyed by pkgName alone, so each holds at most one row per
                // package.
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_pip` (`pkgName` TEXT NOT NULL, PRIMARY KEY(`pkgName`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_pip_history` (`pkgName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash that Room compares on later opens.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a19891b60da3ee7ff5f5ff2db748229')");
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                // Runs before any migration step so FTS sync triggers do not interfere with table
                // changes.
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Checks that the tables on disk match the expected schema
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap appPipColumns = new HashMap(1);
                // Arguments are name, SQL type, not-null, primary-key position (1 = first key
                // column, 0 = not in the key), default value and creation source.
                appPipColumns.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, 1));
                TableInfo appPipExpected = new TableInfo("app_pip", appPipColumns, new HashSet(0), new HashSet(0));
                TableInfo appPipFound = TableInfo.read(database, "app_pip");
                // An invalid result carries the expected and found table layouts, and Room fails
                // the open with that text.
                if (!appPipExpected.equals(appPipFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_pip(com.drarotia.launcher.service.pip.bean.AppPipBean).\n Expected:\n" + appPipExpected + "\n Found:\n" + appPipFound);
                }
                HashMap historyColumns = new HashMap(3);
                historyColumns.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, 1));
                historyColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                historyColumns.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, 1));
                TableInfo historyExpected = new TableInfo("app_pip_history", historyColumns, new HashSet(0), new HashSet(0));
                TableInfo historyFound = TableInfo.read(database, "app_pip_history");
                if (!historyExpected.equals(historyFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_pip_history(com.drarotia.launcher.service.pip.bean.AppPipHistoryBean).\n Expected:\n" + historyExpected + "\n Found:\n" + historyFound);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6a19891b60da3ee7ff5f5ff2db748229", "fb4e041eb56f42c852e868a80819449f");
        Context context = config.context;
        // The database file name and this callback go to the configured SQLite helper factory.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openHelper).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, because the deletes and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are cleared or neither is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `app_pip`");
            database.execSQL("DELETE FROM `app_pip_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint and VACUUM run in finally, even after a failed delete. VACUUM is
            // skipped while an outer transaction is still open, since SQLite cannot vacuum inside
            // one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map linkedHashMap) {
        // Schema version 1 has no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO to an empty list: neither needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(PipAppDao.class, Collections.emptyList());
        hashMap.put(PipAppHistoryDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final PipAppDao getAppPipDao() {
        PipAppDaoImpl pipAppDaoImpl;
        // The fast path returns without locking once the instance exists; the re-check inside the
        // lock stops two threads from each creating one.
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
        // Same double-checked pattern as getAppPipDao, guarded by the same monitor.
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
