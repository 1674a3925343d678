/*
 * Concrete database over five tables: file_cache, app_history, light_app_history, app_custom and
 * info_news. createOpenHelper wraps a RoomOpenHelper delegate around the configured SQLite open
 * helper factory. The delegate creates, drops and validates those tables against schema version 4
 * and the identity hash. Each DAO getter builds its DAO once under the instance lock and returns
 * the same object on later calls. The same five table names appear in the invalidation tracker,
 * clearAllTables, dropAllTables, createAllTables and onValidateSchema, so adding or renaming a
 * table means changing all of them together.
 */
package com.drarotia.launcher.service.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;

import app.history.AppHistoryDao;
import app.history.AppHistoryDaoImpl;
import app.customapp.dao.AppCustomDao;
import app.customapp.dao.AppCustomDaoImpl;
import com.drarotia.launcher.main.rubbish.utils.cache.CacheDao;
import com.drarotia.launcher.main.rubbish.utils.cache.CacheDaoImpl;
import app.news.data.InfoNewsDao;
import app.news.data.InfoNewsDaoImpl;
import kotlin.jvm.internal.Intrinsics;
import app.history.dao.LightAppHistoryDao;
import app.history.dao.LightAppHistoryDao_Impl;
import app.db.migration.CreateAppCustomTableMigration;
import app.db.migration.CreateInfoNewsTableMigration;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Each field holds the single cached instance of one DAO and stays null until its getter first
     * runs; volatile makes a DAO built inside the lock visible to threads that read the field
     * without taking the lock.
     */
    public volatile CacheDaoImpl fileCacheDao;
    public volatile AppHistoryDaoImpl appHistoryDao;
    public volatile LightAppHistoryDao_Impl lightAppHistoryDao;
    public volatile AppCustomDaoImpl appCustomDao;
    public volatile InfoNewsDaoImpl infoNewsDao;

    /**
     * Registers all five tables for change tracking so observers of any of them hear about writes;
     * the two empty maps mean no table is mapped to shadow tables and no view depends on these
     * tables.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "file_cache", "app_history", "light_app_history", "app_custom", "info_news");
    }

    /**
     * Empties every table inside one transaction, so if a DELETE throws, the transaction ends
     * without being marked successful and none of the five tables loses its rows.
     */
    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless main-thread queries were allowed when the
        // database was built, since deleting and vacuuming can block for a long time.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // This array must name the same tables as createAllTables; a table left out here would
            // keep its rows after a clear.
            for (String table : new String[]{"file_cache", "app_history", "light_app_history", "app_custom", "info_news"}) {
                database.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it happens even after a failed delete; the full checkpoint
            // copies the write-ahead log back into the main file before that file is compacted.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when this call was nested in an outer
            // transaction, endTransaction leaves that one open and the vacuum is skipped.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds new migration objects on every call and never reads the spec map, which fits
     * getRequiredAutoMigrationSpecs declaring no specs.
     */
    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        return Arrays.asList(new CreateAppCustomTableMigration(), new Migration2To3(), new CreateInfoNewsTableMigration());
    }

    /**
     * An empty set means the database builder does not need any auto-migration spec instances
     * supplied to it.
     */
    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    /**
     * Double-checked lazy creation: the unlocked read returns the cached DAO on the fast path, and
     * the second null check inside the lock keeps two threads that both saw null from building two
     * DAOs. The other four getters repeat this pattern with their own field.
     */
    @Override
    public final AppHistoryDao getAppHistoryDao() {
        AppHistoryDao dao;
        if (this.appHistoryDao != null) {
            return this.appHistoryDao;
        }
        synchronized (this) {
            if (this.appHistoryDao == null) {
                // All five getters lock on this same database object, so DAO construction is
                // serialized across them, not just within one getter.
                this.appHistoryDao = new AppHistoryDaoImpl(this);
            }
            // Copying the field into a local while still holding the lock returns the value seen
            // under the lock instead of doing another volatile read after releasing it.
            dao = this.appHistoryDao;
        }
        return dao;
    }

    @Override
    public final AppCustomDao getAppCustomDao() {
        AppCustomDao dao;
        if (this.appCustomDao != null) {
            return this.appCustomDao;
        }
        synchronized (this) {
            if (this.appCustomDao == null) {
                this.appCustomDao = new AppCustomDaoImpl(this);
            }
            dao = this.appCustomDao;
        }
        return dao;
    }

    @Override
    public final InfoNewsDao getInfoNewsDao() {
        InfoNewsDao dao;
        if (this.infoNewsDao != null) {
            return this.infoNewsDao;
        }
        synchronized (this) {
            if (this.infoNewsDao == null) {
                this.infoNewsDao = new InfoNewsDaoImpl(this);
            }
            dao = this.infoNewsDao;
        }
        return dao;
    }

    @Override
    public final LightAppHistoryDao getLightAppHistoryDao() {
        LightAppHistoryDao dao;
        if (this.lightAppHistoryDao != null) {
            return this.lightAppHistoryDao;
        }
        synchronized (this) {
            if (this.lightAppHistoryDao == null) {
                this.lightAppHistoryDao = new LightAppHistoryDao_Impl(this);
            }
            dao = this.lightAppHistoryDao;
        }
        return dao;
    }

    @Override
    public final CacheDao getFileCacheDao() {
        CacheDao dao;
        if (this.fileCacheDao != null) {
            return this.fileCacheDao;
        }
        synchronized (this) {
            if (this.fileCacheDao == null) {
                this.fileCacheDao = new CacheDaoImpl(this);
            }
            dao = this.fileCacheDao;
        }
        return dao;
    }

    /**
     * Maps each DAO interface to an empty list, which tells Room that none of the five DAOs needs
     * a type converter supplied through the builder.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(CacheDao.class, Collections.emptyList());
        hashMap.put(AppHistoryDao.class, Collections.emptyList());
        hashMap.put(LightAppHistoryDao.class, Collections.emptyList());
        hashMap.put(AppCustomDao.class, Collections.emptyList());
        hashMap.put(InfoNewsDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Builds the helper through which every connection is opened; the delegate below supplies the
     * drop, create, open, migrate and validation steps that RoomOpenHelper calls during that open.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 4 is the schema version. The first hash passed after the delegate is
        // the same string that createAllTables writes into room_master_table, so both must change together
        // whenever the schema changes.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Drops exactly the five tables that createAllTables creates. IF EXISTS keeps this from
                // failing on a database where some of them were never created.
                database.execSQL("DROP TABLE IF EXISTS `file_cache`");
                database.execSQL("DROP TABLE IF EXISTS `app_history`");
                database.execSQL("DROP TABLE IF EXISTS `light_app_history`");
                database.execSQL("DROP TABLE IF EXISTS `app_custom`");
                database.execSQL("DROP TABLE IF EXISTS `info_news`");
                // After the drops, each registered callback is told of the destructive migration;
                // a null callback list means none were registered, and nothing is called.
                List list = AppDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // The DEFAULT clauses here must match the default strings given in onValidateSchema, such as
                // "''" for text and "0" for _id. Otherwise validation reports a mismatch on a
                // freshly created database.
                database.execSQL("CREATE TABLE IF NOT EXISTS `file_cache` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 0, `file_package` TEXT NOT NULL DEFAULT '', `file_name` TEXT NOT NULL DEFAULT '', `file_type` TEXT NOT NULL DEFAULT '', `file_parent_path` TEXT NOT NULL DEFAULT '', `file_delete_path` TEXT NOT NULL DEFAULT '', `file_keep_path` TEXT NOT NULL DEFAULT '', `update_time` TEXT NOT NULL DEFAULT '')");
                // app_history has no DEFAULT clauses, which matches the null defaults
                // onValidateSchema expects for both of its columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_history` (`pkgName` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`pkgName`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `light_app_history` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `icon` TEXT NOT NULL, `type` TEXT NOT NULL, `url` TEXT NOT NULL, `showMode` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Created directly with insertTime and its default 0, the same shape that
                // Migration2To3 produces when it rebuilds this table from an older database.
                database.execSQL("CREATE TABLE IF NOT EXISTS `app_custom` (`pkgName` TEXT NOT NULL, `insertTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pkgName`))");
                // info_news has no DEFAULT clauses, so every insert must supply a value for each
                // of its NOT NULL columns.
                database.execSQL("CREATE TABLE IF NOT EXISTS `info_news` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, `content` TEXT NOT NULL, `toType` TEXT NOT NULL, `packageName` TEXT NOT NULL, `lightApp` TEXT, `wallpaper` TEXT, `audio` TEXT NOT NULL, `seconds` INTEGER NOT NULL, `releaseTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `isPlayEnd` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table keeps a single row whose identity hash is compared with the
                // expected hash when the database opens; the fixed id makes INSERT OR REPLACE
                // overwrite that row instead of adding a second one.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aaad4f6d8879c40fb766467c3804b2bb')");
            }

            // Runs for a newly created database after its tables exist, and passes it to each
            // registered callback in list order.
            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                List list = AppDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onCreate(database);
                    }
                }
            }

            // Stores the open database in mDatabase and sets up the invalidation tracker before
            // any callback's onOpen runs, so the tracker is in place by the time callbacks first
            // see the database.
            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                AppDataBase_Impl.this.mDatabase = database;
                AppDataBase_Impl.this.internalInitInvalidationTracker(database);
                List list = AppDataBase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDataBase_Impl.this.mCallbacks.get(i).onOpen(database);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase database) {
            }

            // Before migrations run, this removes the FTS sync triggers that Room maintains;
            // onPostMigrate is empty, so nothing is added back here after migration.
            @Override
            public final void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Checks the five tables in a fixed order and returns at the first mismatch, giving
            // both the expected and found table descriptions. The success result comes only after
            // info_news, the last table, also matches. Each Column lists the name, type, not-null
            // flag, position in the primary key (0 when not part of it) and default text. The two
            // empty sets mean no foreign keys and no indices are expected.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap hashMap = new HashMap(8);
                // For example, _id is expected as a not-null INTEGER in primary key position 1
                // with default text "0", matching its DEFAULT 0 in createAllTables.
                hashMap.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, "0", 1));
                hashMap.put("file_package", new TableInfo.Column("file_package", "TEXT", true, 0, "''", 1));
                hashMap.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, "''", 1));
                hashMap.put("file_type", new TableInfo.Column("file_type", "TEXT", true, 0, "''", 1));
                hashMap.put("file_parent_path", new TableInfo.Column("file_parent_path", "TEXT", true, 0, "''", 1));
                hashMap.put("file_delete_path", new TableInfo.Column("file_delete_path", "TEXT", true, 0, "''", 1));
                hashMap.put("file_keep_path", new TableInfo.Column("file_keep_path", "TEXT", true, 0, "''", 1));
                hashMap.put("update_time", new TableInfo.Column("update_time", "TEXT", true, 0, "''", 1));
                TableInfo tableInfo = new TableInfo("file_cache", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read describes the table as it exists on disk, so a missing table, a
                // changed type or an extra column makes the equals check fail.
                TableInfo read = TableInfo.read(database, "file_cache");
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "file_cache(com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(2);
                hashMap2.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, 1));
                hashMap2.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo2 = new TableInfo("app_history", hashMap2, new HashSet(0), new HashSet(0));
                TableInfo read2 = TableInfo.read(database, "app_history");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_history(com.drarotia.launcher.service.history.app.bean.AppHistoryBean).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(8);
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap3.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, 1));
                hashMap3.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                hashMap3.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                hashMap3.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap3.put("showMode", new TableInfo.Column("showMode", "TEXT", true, 0, null, 1));
                hashMap3.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo3 = new TableInfo("light_app_history", hashMap3, new HashSet(0), new HashSet(0));
                TableInfo read3 = TableInfo.read(database, "light_app_history");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "light_app_history(com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(2);
                hashMap4.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 1, null, 1));
                // The "0" default matches both createAllTables and Migration2To3, so a table rebuilt by that
                // migration passes this check.
                hashMap4.put("insertTime", new TableInfo.Column("insertTime", "INTEGER", true, 0, "0", 1));
                TableInfo tableInfo4 = new TableInfo("app_custom", hashMap4, new HashSet(0), new HashSet(0));
                TableInfo read4 = TableInfo.read(database, "app_custom");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_custom(com.drarotia.launcher.service.customapp.AppCustomBean).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(13);
                hashMap5.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap5.put("cover", new TableInfo.Column("cover", "TEXT", true, 0, null, 1));
                hashMap5.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                hashMap5.put("toType", new TableInfo.Column("toType", "TEXT", true, 0, null, 1));
                hashMap5.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
                // lightApp and wallpaper are the only info_news columns marked not required, which
                // mirrors their missing NOT NULL in createAllTables.
                hashMap5.put("lightApp", new TableInfo.Column("lightApp", "TEXT", false, 0, null, 1));
                hashMap5.put("wallpaper", new TableInfo.Column("wallpaper", "TEXT", false, 0, null, 1));
                hashMap5.put("audio", new TableInfo.Column("audio", "TEXT", true, 0, null, 1));
                hashMap5.put("seconds", new TableInfo.Column("seconds", "INTEGER", true, 0, null, 1));
                hashMap5.put("releaseTime", new TableInfo.Column("releaseTime", "INTEGER", true, 0, null, 1));
                hashMap5.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap5.put("isPlayEnd", new TableInfo.Column("isPlayEnd", "INTEGER", true, 0, null, 1));
                TableInfo tableInfo5 = new TableInfo("info_news", hashMap5, new HashSet(0), new HashSet(0));
                TableInfo read5 = TableInfo.read(database, "info_news");
                // The last check is inverted: a match returns the success result, and falling
                // through returns the info_news failure.
                if (tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "info_news(com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
            }
        }, "aaad4f6d8879c40fb766467c3804b2bb", "0d861d15996f92cf476cf2ec67888d1f");
        Context context = configuration.context;
        // Throws if the configuration carries no context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        String str = configuration.name;
        // Passes the database name and the RoomOpenHelper as callback to whatever factory the
        // configuration holds, so create, upgrade and open events on the resulting helper reach
        // the delegate above; a null name gives an in-memory database.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(str).callback(roomOpenHelper).build());
    }
}
