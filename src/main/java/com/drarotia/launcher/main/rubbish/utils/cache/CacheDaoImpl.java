/*
 * Reads, bulk-writes and empties the file_cache table through a Room database. Inserts share one
 * insertion adapter that maps each RubbishFileConfigCache onto eight columns. Clearing reuses one
 * shared DELETE statement. Both writes run inside a transaction, so a failure part way rolls the
 * table back. Each method first asserts it is not inside a suspending transaction, then blocks the
 * calling thread.
 */
package com.drarotia.launcher.main.rubbish.utils.cache;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of CacheDao on file_cache.
 */
public final class CacheDaoImpl implements CacheDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<RubbishFileConfigCache> insertionAdapter;
    private final SharedSQLiteStatement clearStatement;

    public CacheDaoImpl(RoomDatabase database) {
        this.database = database;
        // The INSERT's column order fixes the bind indexes below: 1 is _id, then package, name,
        // type, parent path, delete path, keep path and update time. OR REPLACE overwrites a
        // conflicting row instead of failing.
        this.insertionAdapter = new EntityInsertionAdapter<RubbishFileConfigCache>(database) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL, so SQLite assigns the next autoincrement id.
                return "INSERT OR REPLACE INTO `file_cache` (`_id`,`file_package`,`file_name`,`file_type`,`file_parent_path`,`file_delete_path`,`file_keep_path`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RubbishFileConfigCache value) {
                // Example: id 0 is bound as 0, which nullif turns into NULL, so a new row id is
                // assigned. Id 7 replaces any existing row 7.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getPkg());
                statement.bindString(3, value.getFileName());
                statement.bindString(4, value.getFileType());
                statement.bindString(5, value.getFileParentPath());
                statement.bindString(6, value.getFileDeletePath());
                statement.bindString(7, value.getFileKeepPath());
                statement.bindString(8, value.getUpdateTime());
            }
        };
        // acquire hands out this one compiled DELETE while no other caller holds it; release
        // returns it.
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM file_cache";
            }
        };
    }

    @Override
    public List<RubbishFileConfigCache> getAll() {
        // No bind arguments. The pooled query must go back through release, which the finally
        // below does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `_id`, `file_package`, `file_name`, `file_type`, `file_parent_path`, `file_delete_path`, `file_keep_path`, `update_time` FROM file_cache", 0);
        database.assertNotSuspendingTransaction();
        // The column indexes 0 to 7 below follow this SELECT's column order, so the two must
        // change together.
        final Cursor cursor = DBUtil.query(database, statement, false, null);
        try {
            // Sized to the row count; an empty table yields an empty list, not null.
            final List<RubbishFileConfigCache> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new RubbishFileConfigCache(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7)));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void insertAll(List<RubbishFileConfigCache> list) {
        database.assertNotSuspendingTransaction();
        // All rows share one transaction. If any insert throws, setTransactionSuccessful is
        // skipped, and endTransaction rolls back every row of the list.
        database.beginTransaction();
        try {
            insertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void clear() {
        database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the shared
        // statement is returned even if the delete throws.
        final SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }
}
