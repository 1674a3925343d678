/*
 * Implements the light-app history DAO on a Room database: each operation is wrapped in a Callable
 * and handed to CoroutinesRoom.execute, which runs it off the caller's thread and resumes the
 * given Continuation with its result. The three writes pass true, so Room runs them on its
 * transaction executor, and each opens its own transaction. The read passes false together with a
 * CancellationSignal, so a cancelled coroutine can stop the query. The insert adapter and the
 * shared clear statement are built once in the constructor and reused by every call, while
 * InsertAllCallable reaches into the public fields for its batch insert.
 */
package app.history.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LightAppHistoryDao_Impl implements LightAppHistoryDao {
    /**
     * Public because InsertAllCallable uses it directly to begin and end its own transaction.
     */
    public final RoomDatabase __db;
    /**
     * Also used by InsertAllCallable, so one adapter instance serves both single and batch
     * inserts.
     */
    public final InsertAdapter __insertAdapterOfLightAppHistoryBean;
    public final ClearStatement __preparedStmtOfClear;

    public LightAppHistoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        __insertAdapterOfLightAppHistoryBean = new InsertAdapter(__db);
        new DeleteAdapter(__db);
        new UpdateAdapter(__db);
        __preparedStmtOfClear = new ClearStatement(__db);
    }

    @Override
    public final Object insert(final LightAppHistoryBean bean, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // Even a single insert opens a transaction so the write commits atomically; if
                // setTransactionSuccessful is not reached, endTransaction in the finally block
                // rolls it back.
                __db.beginTransaction();
                try {
                    __insertAdapterOfLightAppHistoryBean.insert(bean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object insertAll(ArrayList list, Continuation $completion) {
        return CoroutinesRoom.execute(__db, true, new InsertAllCallable(this, list), $completion);
    }

    @Override
    public final Object clear(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable() {
            @Override
            public final Object call() {
                // The statement is acquired before the transaction begins so the finally block can
                // always release it back to the shared slot, and it is released only after
                // endTransaction, once the delete is committed or rolled back.
                SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfClear.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public final Object getAll(Continuation<? super List<LightAppHistoryBean>> $completion) {
        // The query has no bind arguments, hence 0; the pooled RoomSQLiteQuery must be released
        // after use, which the finally block inside call does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT `light_app_history`.`id` AS `id`, `light_app_history`.`name` AS `name`, `light_app_history`.`desc` AS `desc`, `light_app_history`.`icon` AS `icon`, `light_app_history`.`type` AS `type`, `light_app_history`.`url` AS `url`, `light_app_history`.`showMode` AS `showMode`, `light_app_history`.`updateTime` AS `updateTime` FROM light_app_history",
                0
        );
        // A fresh signal per call ties this query to the calling coroutine, so cancelling the
        // caller can abort a running query.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(
                __db, false, _cancellationSignal,
                new Callable() {
                    @Override
                    public final Object call() {
                        Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
                        ArrayList<LightAppHistoryBean> _result;
                        try {
                            // The cursor's row count sizes the list up front; an empty table
                            // yields an empty list rather than null.
                            _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                // Indexes 0 to 7 follow the column order of the SELECT above, so
                                // changing one requires changing the other; each string column
                                // maps SQL NULL to null.
                                LightAppHistoryBean _item = new LightAppHistoryBean(
                                        _cursor.isNull(0) ? null : _cursor.getString(0),
                                        _cursor.isNull(1) ? null : _cursor.getString(1),
                                        _cursor.isNull(2) ? null : _cursor.getString(2),
                                        _cursor.isNull(3) ? null : _cursor.getString(3),
                                        _cursor.isNull(4) ? null : _cursor.getString(4),
                                        _cursor.isNull(5) ? null : _cursor.getString(5),
                                        _cursor.isNull(6) ? null : _cursor.getString(6),
                                        _cursor.getLong(7)
                                );
                                _result.add(_item);
                            }
                        } finally {
                            // The cursor is closed and the pooled query released even if reading a
                            // row throws.
                            _cursor.close();
                            _statement.release();
                        }
                        return _result;
                    }
                }, $completion
        );
    }
}
