/*
 * Implements PipAppDao with Room over the app_pip table, reading and writing only the pkgName
 * column. The constructor builds insert, delete and update adapters on the one database. Each
 * write hands a Callable to CoroutinesRoom.execute and runs its adapter inside an explicit begin,
 * mark-successful, end sequence. Each read acquires a RoomSQLiteQuery and binds its argument
 * before the Callable exists. It then runs the query with a CancellationSignal, turns cursor rows
 * into AppPipBean objects, and closes the cursor and releases the query in finally.
 */
package pip.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.drarotia.launcher.service.pip.bean.AppPipBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PipAppDaoImpl implements PipAppDao {
    public final RoomDatabase database;
    public final PipAppInsertAdapter insertAdapter;
    public final PipAppDeleteAdapter deleteAdapter;
    public final PipAppUpdateAdapter updateAdapter;

    public PipAppDaoImpl(PipAppDatabase pipAppDatabase) {
        this.database = pipAppDatabase;
        this.insertAdapter = new PipAppInsertAdapter(pipAppDatabase);
        this.deleteAdapter = new PipAppDeleteAdapter(pipAppDatabase);
        this.updateAdapter = new PipAppUpdateAdapter(pipAppDatabase);
        new PipAppDeleteAllStatement(pipAppDatabase);
    }

    @Override
    public Object insert(AppPipBean appPipBean, Continuation<? super Unit> continuation) {
        // The returned Object is either the Unit result or Kotlin's suspension marker, which is
        // how a compiled suspend function signals that it will finish later.
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // Because the insert runs in an explicit transaction, an exception from it skips
                // setTransactionSuccessful, and endTransaction then rolls the write back instead
                // of committing it.
                PipAppDaoImpl.this.database.beginTransaction();
                try {
                    PipAppDaoImpl.this.insertAdapter.insert(appPipBean);
                    PipAppDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PipAppDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(AppPipBean appPipBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PipAppDaoImpl.this.database.beginTransaction();
                try {
                    // handle binds the bean's pkgName into the DELETE and executes it. The
                    // affected-row count it returns is dropped, so deleting an absent name is not
                    // an error.
                    PipAppDaoImpl.this.deleteAdapter.handle(appPipBean);
                    PipAppDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PipAppDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(AppPipBean appPipBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                PipAppDaoImpl.this.database.beginTransaction();
                try {
                    // The adapter uses the bean's name both as the new value and as the WHERE key,
                    // so the row for that name is rewritten in place.
                    PipAppDaoImpl.this.updateAdapter.handle(appPipBean);
                    PipAppDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PipAppDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<AppPipBean>> continuation) {
        // Selects only pkgName, so the loop reads it at position 0; the trailing 0 says the query
        // has no bind arguments.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `app_pip`.`pkgName` AS `pkgName` FROM app_pip", 0);
        // Passed to Room so the running query can be cancelled when the calling coroutine is
        // cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public List<AppPipBean> call() throws Exception {
                // Runs on the executor chosen by CoroutinesRoom.execute, not on the calling thread.
                Cursor cursor = DBUtil.query(PipAppDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    // Sized to the row count; an empty table yields an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String str;
                        // A NULL pkgName still produces a bean, carrying a null name, instead of
                        // being skipped.
                        if (cursor.isNull(0)) {
                            str = null;
                        } else {
                            str = cursor.getString(0);
                        }
                        arrayList.add(new AppPipBean(str));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    // Returns the query object to Room's shared pool, so it must not be used after
                    // this point.
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getByPkgName(String str, Continuation<? super AppPipBean> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM app_pip WHERE pkgName = ?", 1);
        // A null argument binds SQL NULL. Since pkgName = NULL is never true in SQL, such a lookup
        // finds no row and produces null.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        final CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override // java.util.concurrent.Callable
            public AppPipBean call() throws Exception {
                AppPipBean appPipBean = null;
                Cursor cursor = DBUtil.query(PipAppDaoImpl.this.database, query, false, cancellationSignal);
                try {
                    // SELECT * returns every column, so pkgName is found by name here; this throws
                    // if the column is absent, before any row is read.
                    int pkgNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pkgName");
                    // Only the first matching row is read; with no match the result stays null.
                    if (cursor.moveToFirst()) {
                        appPipBean = new AppPipBean(cursor.isNull(pkgNameIndex) ? null : cursor.getString(pkgNameIndex));
                    }
                    return appPipBean;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
