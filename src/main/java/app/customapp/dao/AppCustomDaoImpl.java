/*
 * Implements the suspending app_custom DAO on Room. Each method wraps its SQL work in a Callable
 * and hands it, with the caller's Continuation, to CoroutinesRoom.execute, which resumes the
 * coroutine with the result. Reads map cursor rows into AppCustomBean objects, while writes go
 * through the insert and delete adapters held in fields, over the same RoomDatabase, inside an
 * explicit transaction.
 */
package app.customapp.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.drarotia.launcher.service.customapp.AppCustomBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppCustomDaoImpl implements AppCustomDao {
    public final RoomDatabase database;
    public final AppCustomInsertAdapter insertionAdapter;
    public final AppCustomDeleteAdapter deletionAdapter;

    public AppCustomDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new AppCustomInsertAdapter(database);
        this.deletionAdapter = new AppCustomDeleteAdapter(database);
        new AppCustomUpdateAdapter(database);
        new AppCustomDeleteAllStatement(database);
    }

    @Override
    public final Object getAll(final Continuation<? super List<AppCustomBean>> $completion) {
        // Columns come back in this fixed order, so the reads below use index 0 for pkgName and 1
        // for insertTime; reordering this list means changing those indices.
        final String sql = "SELECT `app_custom`.`pkgName` AS `pkgName`, `app_custom`.`insertTime` AS `insertTime` FROM app_custom";
        // Takes a pooled query object with zero bind arguments, which must be released after use.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        final CancellationSignal cancellationSignal = new CancellationSignal();
        // false marks a read outside a transaction; the CancellationSignal lets Room abort the
        // running query if the awaiting coroutine is cancelled.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<AppCustomBean>>() {
            public List<AppCustomBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, statement, false, cancellationSignal);
                try {
                    // Sized from the row count; an empty table skips the loop and returns an empty
                    // list, not null.
                    final List<AppCustomBean> _result = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final String _tmpPkgName;
                        // A NULL pkgName column yields a bean with a null package name rather than
                        // an error.
                        if (_cursor.isNull(0)) {
                            _tmpPkgName = null;
                        } else {
                            _tmpPkgName = _cursor.getString(0);
                        }
                        final long _tmpInsertTime;
                        _tmpInsertTime = _cursor.getLong(1);
                        final AppCustomBean _item = new AppCustomBean(_tmpPkgName, _tmpInsertTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when mapping throws, so the cursor is closed and the query goes
                    // back to the pool.
                    _cursor.close();
                    statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public final Object insert(final AppCustomBean appCustomBean, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(appCustomBean);
                    // Marking success after the adapter returns is what lets endTransaction
                    // commit; if insert throws, this is skipped and the write is rolled back.
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public final Object delete(final AppCustomBean appCustomBean, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // Removes rows whose pkgName equals the bean's; Unit is returned whether one
                    // row or none matched.
                    deletionAdapter.handle(appCustomBean);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
