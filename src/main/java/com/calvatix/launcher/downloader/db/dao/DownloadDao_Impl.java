/*
 * Runs the download DAO against Room's SQLite database. Three insertion adapters write task, file
 * and block rows with INSERT OR REPLACE, a shared query helper runs the SELECTs, and execute runs
 * the DELETEs. Reads map cursor columns by position into new entities, so each SELECT's column
 * list must stay in the order the entity constructors take. Every write runs inside
 * runInTransaction, so delete's two statements take effect together. A list query returns an empty
 * list when no row matches, and queryTask returns null.
 */
package com.calvatix.launcher.downloader.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity;
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity;
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of DownloadDao.
 */
public final class DownloadDao_Impl implements DownloadDao {
    private final RoomDatabase database;
    /**
     * Each adapter pairs one INSERT OR REPLACE statement with a bind that fills its placeholders
     * from an entity, in column order.
     */
    private final EntityInsertionAdapter<DownloadTaskEntity> taskAdapter;
    private final EntityInsertionAdapter<DownloadFileEntity> fileAdapter;
    private final EntityInsertionAdapter<DownloadBlockEntity> blockAdapter;

    public DownloadDao_Impl(RoomDatabase database) {
        this.database = database;
        this.taskAdapter = new EntityInsertionAdapter<DownloadTaskEntity>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any existing row that conflicts on a key before inserting, so
                // saving a task again overwrites its state and extra.
                return "INSERT OR REPLACE INTO `downloadTask` (`name`,`state`,`extra`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadTaskEntity value) {
                // Placeholder indices start at 1 and follow the column list in createQuery.
                statement.bindString(1, value.getName());
                statement.bindString(2, value.getState());
                statement.bindString(3, value.getExtra());
            }
        };
        this.fileAdapter = new EntityInsertionAdapter<DownloadFileEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `downloadFile` (`fileName`,`taskName`,`url`,`fileSize`,`currentProgress`,`md5`,`extra`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadFileEntity value) {
                statement.bindString(1, value.getFileName());
                statement.bindString(2, value.getTaskName());
                statement.bindString(3, value.getUrl());
                // fileSize and currentProgress are bound as 64-bit integers, matching the getLong
                // reads in queryFiles.
                statement.bindLong(4, value.getFileSize());
                statement.bindLong(5, value.getCurrentProgress());
                statement.bindString(6, value.getMd5());
                statement.bindString(7, value.getExtra());
            }
        };
        this.blockAdapter = new EntityInsertionAdapter<DownloadBlockEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `downloadBlock` (`filePath`,`blockIndex`,`rangeFrom`,`rangeTo`,`currentOffset`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DownloadBlockEntity value) {
                statement.bindString(1, value.getFilePath());
                // blockIndex is written with bindLong and read back with getInt in queryBlocks.
                statement.bindLong(2, value.getBlockIndex());
                statement.bindLong(3, value.getRangeFrom());
                statement.bindLong(4, value.getRangeTo());
                statement.bindLong(5, value.getCurrentOffset());
            }
        };
    }

    private Cursor query(String sql, String argument) {
        // The statement is sized for zero or one argument. A null argument means the SQL has no
        // placeholder, as in queryTasks.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, argument == null ? 0 : 1);
        if (argument != null) {
            statement.bindString(1, argument);
        }
        database.assertNotSuspendingTransaction();
        try {
            // The returned cursor outlives the statement, which is released in finally once the
            // query has run. Callers close the cursor with try-with-resources.
            return DBUtil.query(database, statement, false, null);
        } finally {
            statement.release();
        }
    }

    private static DownloadTaskEntity readTask(Cursor cursor) {
        // Columns 0 to 2 are name, state and extra, matching the SELECT lists in queryTasks and
        // queryTask.
        return new DownloadTaskEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2));
    }

    @Override
    public List<DownloadTaskEntity> queryTasks() {
        try (Cursor cursor = query("SELECT `name`, `state`, `extra` FROM downloadTask", null)) {
            // getCount sizes the list up front. An empty table gives an empty list, never null.
            final List<DownloadTaskEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(readTask(cursor));
            }
            return result;
        }
    }

    @Override
    public DownloadTaskEntity queryTask(String name) {
        try (Cursor cursor = query("SELECT `name`, `state`, `extra` FROM downloadTask WHERE name = ?", name)) {
            // Only the first row is read. Null comes back when no row matches.
            return cursor.moveToFirst() ? readTask(cursor) : null;
        }
    }

    @Override
    public List<DownloadFileEntity> queryFiles(String taskName) {
        try (Cursor cursor = query("SELECT `fileName`, `taskName`, `url`, `fileSize`, `currentProgress`, `md5`, `extra` FROM downloadFile WHERE taskName = ?", taskName)) {
            final List<DownloadFileEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new DownloadFileEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), cursor.getLong(4), cursor.getString(5), cursor.getString(6)));
            }
            return result;
        }
    }

    @Override
    public List<DownloadBlockEntity> queryBlocks(String filePath) {
        // ORDER BY blockIndex returns a file's blocks in index order, whatever order they were
        // saved in.
        try (Cursor cursor = query("SELECT `filePath`, `blockIndex`, `rangeFrom`, `rangeTo`, `currentOffset` FROM downloadBlock WHERE filePath = ? ORDER BY blockIndex", filePath)) {
            final List<DownloadBlockEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new DownloadBlockEntity(cursor.getString(0), cursor.getInt(1), cursor.getLong(2),
                        cursor.getLong(3), cursor.getLong(4)));
            }
            return result;
        }
    }

    @Override
    public void saveTask(DownloadTaskEntity task) {
        database.assertNotSuspendingTransaction();
        // runInTransaction commits the insert, or rolls it back if it throws.
        database.runInTransaction(() -> taskAdapter.insert(task));
    }

    @Override
    public void saveFiles(List<DownloadFileEntity> files) {
        database.assertNotSuspendingTransaction();
        // All files in the list are written in one transaction, so a failure leaves none of them
        // saved.
        database.runInTransaction(() -> fileAdapter.insert(files));
    }

    @Override
    public void saveBlocks(List<DownloadBlockEntity> blocks) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> blockAdapter.insert(blocks));
    }

    @Override
    public void delete(DownloadTaskEntity task) {
        database.assertNotSuspendingTransaction();
        // File rows go first, then the task row, in one transaction. Blocks are keyed by file path
        // and stay until deleteBlocks is called for each path.
        database.runInTransaction(() -> {
            execute("DELETE FROM downloadFile WHERE taskName = ?", task.getName());
            execute("DELETE FROM downloadTask WHERE name = ?", task.getName());
        });
    }

    @Override
    public void deleteBlocks(String filePath) {
        database.assertNotSuspendingTransaction();
        database.runInTransaction(() -> execute("DELETE FROM downloadBlock WHERE filePath = ?", filePath));
    }

    private void execute(String sql, String argument) {
        // A new statement is compiled for each call and closed in finally. Only one placeholder is
        // bound, so the SQL must contain exactly one.
        final SupportSQLiteStatement statement = database.compileStatement(sql);
        try {
            statement.bindString(1, argument);
            statement.executeUpdateDelete();
        } finally {
            try {
                statement.close();
            } catch (IOException ignored) {
                // nothing more to release
            }
        }
    }
}
