/*
 * Room's implementation of DownloadDatabase for three tables, downloadFile, downloadTask and
 * downloadBlock, at schema version 1. createOpenHelper builds the SQLite helper whose delegate
 * creates, drops and validates those tables and runs registered callbacks. clearAllTables empties
 * the tables and createInvalidationTracker watches them. downloadDao lazily creates one DAO bound
 * to this database.
 */
package com.calvatix.launcher.downloader.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.util.DBUtil;

import com.calvatix.launcher.downloader.db.dao.DownloadDao;
import com.calvatix.launcher.downloader.db.dao.DownloadDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * Volatile so the double-checked locking in downloadDao publishes a fully built DAO to other
   * threads without taking the lock on every call.
   */
  public volatile DownloadDao _downloadDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The two strings passed after the delegate are the
    // identity hash and legacy hash that Room compares with the row in room_master_table to decide
    // whether the schema on disk matches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // downloadFile is keyed by (taskName, fileName), so one file name may appear under several
        // tasks. Every column is NOT NULL, so inserting a null md5 or extra fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadFile` (`fileName` TEXT NOT NULL, `taskName` TEXT NOT NULL, `url` TEXT NOT NULL, `fileSize` INTEGER NOT NULL, `currentProgress` INTEGER NOT NULL, `md5` TEXT NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`taskName`, `fileName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadTask` (`name` TEXT NOT NULL, `state` TEXT NOT NULL, `extra` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // downloadBlock is keyed by (filePath, blockIndex), giving one row per block of a file
        // with its rangeFrom, rangeTo and currentOffset.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `downloadBlock` (`filePath` TEXT NOT NULL, `blockIndex` INTEGER NOT NULL, `rangeFrom` INTEGER NOT NULL, `rangeTo` INTEGER NOT NULL, `currentOffset` INTEGER NOT NULL, PRIMARY KEY(`filePath`, `blockIndex`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper below, so later opens can
        // compare against it.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4f12d3df6b3ed7b108d24f4b21c1966')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `downloadFile`");
        _db.execSQL("DROP TABLE IF EXISTS `downloadTask`");
        _db.execSQL("DROP TABLE IF EXISTS `downloadBlock`");
        // Callbacks learn of a destructive migration only after all three tables are dropped.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before the user onOpen callbacks run, so
        // those callbacks can already query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsDownloadFile = new HashMap<String, TableInfo.Column>(7);
        // The fourth argument is the column's position in the primary key, and 0 means the column
        // is not part of the key. taskName 1 and fileName 2 mirror PRIMARY KEY(taskName,
        // fileName), so a different order would fail validation.
        _columnsDownloadFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("taskName", new TableInfo.Column("taskName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("currentProgress", new TableInfo.Column("currentProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("md5", new TableInfo.Column("md5", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadFile.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadFile = new TableInfo("downloadFile", _columnsDownloadFile, _foreignKeysDownloadFile, _indicesDownloadFile);
        // TableInfo.read loads the table's actual columns, foreign keys and indices from the
        // opened database. The equality check compares them with the expected definition built
        // above.
        final TableInfo _existingDownloadFile = TableInfo.read(_db, "downloadFile");
        if (!_infoDownloadFile.equals(_existingDownloadFile)) {
          // Validation stops at the first mismatching table and returns both the expected and
          // found definitions for the error message. The later tables are not checked.
          return new RoomOpenHelper.ValidationResult(false, "downloadFile(com.calvatix.launcher.downloader.db.entity.DownloadFileEntity).\n"
                  + " Expected:\n" + _infoDownloadFile + "\n"
                  + " Found:\n" + _existingDownloadFile);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadTask = new HashMap<String, TableInfo.Column>(3);
        _columnsDownloadTask.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadTask.put("extra", new TableInfo.Column("extra", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadTask = new TableInfo("downloadTask", _columnsDownloadTask, _foreignKeysDownloadTask, _indicesDownloadTask);
        final TableInfo _existingDownloadTask = TableInfo.read(_db, "downloadTask");
        if (!_infoDownloadTask.equals(_existingDownloadTask)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadTask(com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity).\n"
                  + " Expected:\n" + _infoDownloadTask + "\n"
                  + " Found:\n" + _existingDownloadTask);
        }
        final HashMap<String, TableInfo.Column> _columnsDownloadBlock = new HashMap<String, TableInfo.Column>(5);
        _columnsDownloadBlock.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBlock.put("blockIndex", new TableInfo.Column("blockIndex", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBlock.put("rangeFrom", new TableInfo.Column("rangeFrom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBlock.put("rangeTo", new TableInfo.Column("rangeTo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadBlock.put("currentOffset", new TableInfo.Column("currentOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadBlock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadBlock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadBlock = new TableInfo("downloadBlock", _columnsDownloadBlock, _foreignKeysDownloadBlock, _indicesDownloadBlock);
        final TableInfo _existingDownloadBlock = TableInfo.read(_db, "downloadBlock");
        if (!_infoDownloadBlock.equals(_existingDownloadBlock)) {
          return new RoomOpenHelper.ValidationResult(false, "downloadBlock(com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity).\n"
                  + " Expected:\n" + _infoDownloadBlock + "\n"
                  + " Found:\n" + _existingDownloadBlock);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c4f12d3df6b3ed7b108d24f4b21c1966", "8f0d04770e38f9eae261090411ec30fa");
    final Context _context = config.context;
    final String _name = config.name;
    // The SQLite helper is built from the config's context and name, with the RoomOpenHelper as
    // its callback, so the delegate methods above run on create, open and migrate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room requires this to run off the main thread, since the DELETE, checkpoint and VACUUM
    // statements run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloadFile`");
      _db.execSQL("DELETE FROM `downloadTask`");
      _db.execSQL("DELETE FROM `downloadBlock`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these three tables are watched for changes; there are no shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloadFile","downloadTask","downloadBlock");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    // There are no automatic migrations, and the auto migration spec set is empty as well.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public DownloadDao downloadDao() {
    // The fast path reads the volatile field without locking, so only the first callers contend
    // for the lock. The second null check inside the lock stops two threads from each creating a
    // DAO.
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }
}
