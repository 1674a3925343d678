/*
 * Implements PipAppHistoryDao with Room over app_pip_history, whose rows carry pkgName, updateTime
 * and an isShow flag stored as an integer. Writes go through insert, delete and update adapters
 * built on the shared database. Each write runs in CoroutinesRoom.execute inside an explicit
 * transaction that commits only if the adapter returns normally. Reads bind their argument first
 * and run with a CancellationSignal. They map each cursor row into an AppPipHistoryBean, then
 * close the cursor and release the query in finally.
 */
package pip.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PipAppHistoryDaoImpl implements PipAppHistoryDao {
    public final RoomDatabase database;
    public final PipAppHistoryInsertAdapter insertAdapter;
    public final PipAppHistoryDeleteAdapter deleteAdapter;
    public final PipAppHistoryUpdateAdapter updateAdapter;

    public PipAppHistoryDaoImpl(PipAppDatabase pipAppDatabase) {
        this.database = pipAppDatabase;
        this.insertAdapter = new PipAppHistoryInsertAdapter(pipAppDatabase);
        this.deleteAdapter = new PipAppHistoryDeleteAdapter(pipAppDatabase);
        this.updateAdapter = new PipAppHistoryUpdateAdapter(pipAppDatabase);
        new PipAppHistoryDeleteAllStatement(pipAppDatabase);
    }

    @Override
    public Object insert(AppPipHistoryBean appPipHistoryBean, Continuation<? super Unit> continuation) {
        // CoroutinesRoom.execute returns either the Unit result or Kotlin's suspension marker,
        // which is what this method hands back to the caller.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // If insertAdapter.insert throws, setTransactionSuccessful is skipped, and the
                // endTransaction in finally rolls the insert back.
                PipAppHistoryDaoImpl.this.database.beginTransaction();
                try {
                    PipAppHistoryDaoImpl.this.insertAdapter.insert(appPipHistoryBean);
                    PipAppHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PipAppHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(AppPipHistoryBean appPipHistoryBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PipAppHistoryDaoImpl.this.database.beginTransaction();
                try {
                    // Deletes by pkgName only: the bean's updateTime and isShow are not consulted,
                    // and the affected-row count is discarded.
                    PipAppHistoryDaoImpl.this.deleteAdapter.handle(appPipHistoryBean);
                    PipAppHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PipAppHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(AppPipHistoryBean appPipHistoryBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PipAppHistoryDaoImpl.this.database.beginTransaction();
                try {
                    // Matches the row by the bean's pkgName and overwrites its updateTime and
                    // isShow with the bean's values.
                    PipAppHistoryDaoImpl.this.updateAdapter.handle(appPipHistoryBean);
                    PipAppHistoryDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PipAppHistoryDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<AppPipHistoryBean>> continuation) {
        // Lists the three columns explicitly, so the loop reads them by position: 0 is pkgName, 1
        // is updateTime, 2 is isShow.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `app_pip_history`.`pkgName` AS `pkgName`, `app_pip_history`.`updateTime` AS `updateTime`, `app_pip_history`.`isShow` AS `isShow` FROM app_pip_history", 0);
        // Room cancels this signal if the calling coroutine is cancelled, which stops the running
        // query.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<AppPipHistoryBean> call() throws Exception {
                int isShow;
                String str;
                Cursor cursor = DBUtil.query(PipAppHistoryDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    // Presized to the row count; an empty table gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL pkgName becomes a bean with a null name rather than a skipped
                        // row.
                        if (cursor.isNull(0)) {
                            str = null;
                        } else {
                            str = cursor.getString(0);
                        }
                        long updateTime = cursor.getLong(1);
                        // SQLite has no boolean type, so isShow is stored as an integer; any
                        // nonzero value, say 1 or 2, reads as true, and 0 reads as false.
                        if (cursor.getInt(2) != 0) {
                            isShow = 1;
                        } else {
                            isShow = 0;
                        }
                        // Converts the 0/1 local back into the boolean the bean constructor takes.
                        arrayList.add(new AppPipHistoryBean(str, updateTime, isShow == 1));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Hands the query back to Room's pool; it must not be reused afterwards.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByPkgName(String str, Continuation<? super AppPipHistoryBean> continuation) {
        // SELECT * leaves column order to the table, so the column indexes are looked up by name
        // below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_pip_history WHERE pkgName = ?", 1);
        // Binding SQL NULL here matches nothing, because pkgName = NULL is never true, so a null
        // name yields a null result.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public AppPipHistoryBean call() throws Exception {
                // Defaults kept when no row matches: false for the flag and null for the bean.
                boolean isShow = false;
                AppPipHistoryBean appPipHistoryBean = null;
                Cursor cursor = DBUtil.query(PipAppHistoryDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    // Each lookup throws if its column is missing from the result, before any row
                    // is read.
                    int pkgNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int isShowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isShow");
                    // Reads only the first matching row; an empty result leaves the bean null.
                    if (cursor.moveToFirst()) {
                        String str = null;
                        if (!cursor.isNull(pkgNameIndex)) {
                            str = cursor.getString(pkgNameIndex);
                        }
                        long updateTime = cursor.getLong(updateTimeIndex);
                        // A nonzero stored value becomes true; 0 keeps the false default.
                        if (cursor.getInt(isShowIndex) != 0) {
                            isShow = true;
                        }
                        appPipHistoryBean = new AppPipHistoryBean(str, updateTime, isShow);
                    }
                    return appPipHistoryBean;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
