/*
 * Room-backed implementation of the wallpaper entry DAO. The constructor builds three helpers on
 * one database: an insert adapter, a delete adapter and a shared delete-all statement, and the
 * write methods go through them. Reads run raw queries and turn cursor rows into
 * WallpaperMineEntity objects, keeping a null id or url as null. The synchronous methods first
 * check that they are not inside a suspending transaction, while deleteAll runs its work through
 * CoroutinesRoom.execute.
 */
package app.wallpaper.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write uses the same order: assertNotSuspendingTransaction(), beginTransaction(), the work,
 * setTransactionSuccessful() only if the work returned normally, and endTransaction() in finally on
 * every path.
 */
public final class WallpaperMineDaoImpl implements WallpaperMineDao {
    /**
     * Database behind every query and transaction here, and the one each helper was built with.
     */
    public final RoomDatabase __db;
    public final WallpaperMineDeleteAdapter __deleteAdapterOfWallpaperMineEntity;
    public final WallpaperMineDeleteAllStatement __preparedStmtOfDeleteAll;
    public final WallpaperMineInsertAdapter __insertAdapterOfWallpaperMineEntity;

    @Override
    public final void insert(final WallpaperMineEntity wallpaperMineEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // An entity whose id is already stored replaces that row, because the adapter's
            // statement is INSERT OR REPLACE.
            this.__insertAdapterOfWallpaperMineEntity.insert(wallpaperMineEntity);
            // Skipped when the adapter throws, so a failed write never reaches
            // setTransactionSuccessful().
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * The batch commits or rolls back as a whole; an empty list still opens a transaction and
     * commits it with no rows written.
     */
    @Override
    public final void insertAll(final List<WallpaperMineEntity> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes through one adapter call inside one try, so a failure skips
            // setTransactionSuccessful() for the entire batch.
            this.__insertAdapterOfWallpaperMineEntity.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void delete(final WallpaperMineEntity wallpaperMineEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rows match on id only; an entity with no matching row changes nothing and the
            // transaction still commits.
            this.__deleteAdapterOfWallpaperMineEntity.handle(wallpaperMineEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        // The true flag makes Room run the Callable as a transaction, and its Unit result
        // completes the given continuation.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The shared statement is taken with acquire() and always handed back with release()
                // in finally, after endTransaction().
                SupportSQLiteStatement statement = WallpaperMineDaoImpl.this.__preparedStmtOfDeleteAll.acquire();
                WallpaperMineDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    WallpaperMineDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    WallpaperMineDaoImpl.this.__db.endTransaction();
                    WallpaperMineDaoImpl.this.__preparedStmtOfDeleteAll.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final WallpaperMineEntity getById(String str) {
        // Starts true and is cleared only when the stored integer is 0, so a stored 1 or 5 reads
        // as true and 0 reads as false.
        boolean darMode = true;
        // One placeholder, filled with the id as a string at index 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM wallpaper_mine WHERE id = ?", 1);
        query.bindString(1, str);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Columns are found by name, and a missing column throws rather than reading the wrong
            // slot.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int darModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "darMode");
            WallpaperMineEntity wallpaperMineEntity = null;
            // Only the first matching row is read; with no row the method returns null.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                boolean storedFalse = cursor.getInt(darModeIndex) == 0;
                if (storedFalse) {
                    darMode = false;
                }
                wallpaperMineEntity = new WallpaperMineEntity(id, url, darMode);
            }
            return wallpaperMineEntity;
        } finally {
            // The cursor is closed and the query is released even if reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public final ArrayList<WallpaperMineEntity> getAll() {
        // Each column is aliased in the SQL, so the fixed indexes used below are 0 for id, 1 for
        // url and 2 for darMode.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `wallpaper_mine`.`id` AS `id`, `wallpaper_mine`.`url` AS `url`, `wallpaper_mine`.`darMode` AS `darMode` FROM wallpaper_mine", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Sized to the row count, so adding rows never makes the list grow.
            ArrayList<WallpaperMineEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String url = null;
                String id = cursor.isNull(0) ? null : cursor.getString(0);
                if (!cursor.isNull(1)) {
                    url = cursor.getString(1);
                }
                // Same mapping as getById: a stored 0 gives false and any other integer gives
                // true.
                boolean darMode = true;
                if (cursor.getInt(2) == 0) {
                    darMode = false;
                }
                arrayList.add(new WallpaperMineEntity(id, url, darMode));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * All three helpers are built on the same RoomDatabase that the DAO methods open their
     * transactions on.
     */
    public WallpaperMineDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfWallpaperMineEntity = new WallpaperMineInsertAdapter(roomDatabase);
        this.__deleteAdapterOfWallpaperMineEntity = new WallpaperMineDeleteAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new WallpaperMineDeleteAllStatement(roomDatabase);
    }
}
