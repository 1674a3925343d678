package app.wallpaper.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

import app.coroutine.Continuation;

import f1.l_2;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every write uses the same order: b(), c(), the work, p() only if the work returned normally, and
 * l() in finally on every path.
 */
public final class WallpaperMineDaoImpl implements WallpaperMineDao {
    public final RoomDatabase __db;
    public final WallpaperMineDeleteAdapter __deleteAdapterOfWallpaperMineEntity;
    public final WallpaperMineDeleteAllStatement __preparedStmtOfDeleteAll;
    public final WallpaperMineInsertAdapter __insertAdapterOfWallpaperMineEntity;

    @Override
    public final void insert(final WallpaperMineEntity wallpaperMineEntity) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertAdapterOfWallpaperMineEntity.i(wallpaperMineEntity);
            // Skipped when the adapter throws, so a failed write never reaches p().
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final void insertAll(final List<WallpaperMineEntity> list) {
        this.__db.b();
        this.__db.c();
        try {
            // The whole list goes through one adapter call inside one try, so a failure skips p()
            // for the entire batch.
            this.__insertAdapterOfWallpaperMineEntity.h(list);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final void delete(final WallpaperMineEntity wallpaperMineEntity) {
        this.__db.b();
        this.__db.c();
        try {
            this.__deleteAdapterOfWallpaperMineEntity.f(wallpaperMineEntity);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return androidx.room.a_2.b(this.__db, new Callable<Unit>() {
            @Override
            public final Unit call() {
                // The shared statement is taken with a() and always handed back with d() in
                // finally, after l().
                SupportSQLiteStatement statement = WallpaperMineDaoImpl.this.__preparedStmtOfDeleteAll.a();
                WallpaperMineDaoImpl.this.__db.c();
                try {
                    statement.l();
                    WallpaperMineDaoImpl.this.__db.p();
                    return Unit.INSTANCE;
                } finally {
                    WallpaperMineDaoImpl.this.__db.l();
                    WallpaperMineDaoImpl.this.__preparedStmtOfDeleteAll.d(statement);
                }
            }
        }, continuation);
    }

    @Override
    public final WallpaperMineEntity getById(String str) {
        // darMode starts true; only a stored 0 turns it false, so 1 and also 2 both read as true.
        boolean darMode = true;
        l_2 query = l_2.a(1, "SELECT * FROM wallpaper_mine WHERE id = ?");
        query.j(1, str);
        this.__db.b();
        Cursor cursor = a2.b_2.H0(this.__db, query);
        try {
            // Column positions are looked up by name here, while getAll reads fixed positions 0, 1
            // and 2.
            int idIndex = a2.b_2.X(cursor, "id");
            int urlIndex = a2.b_2.X(cursor, "url");
            int darModeIndex = a2.b_2.X(cursor, "darMode");
            WallpaperMineEntity wallpaperMineEntity = null;
            // Only the first row is read; when no row matches, null is returned.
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
            // The cursor is closed and b() is called on the query even if reading throws.
            cursor.close();
            query.b();
        }
    }

    @Override
    public final ArrayList<WallpaperMineEntity> getAll() {
        // The aliased column order id, url, darMode must match the positions 0, 1, 2 read in the
        // loop.
        l_2 query = l_2.a(0, "SELECT `wallpaper_mine`.`id` AS `id`, `wallpaper_mine`.`url` AS `url`, `wallpaper_mine`.`darMode` AS `darMode` FROM wallpaper_mine");
        this.__db.b();
        Cursor cursor = a2.b_2.H0(this.__db, query);
        try {
            // Pre-sized to the row count; an empty table yields an empty list, never null.
            ArrayList<WallpaperMineEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String url = null;
                String id = cursor.isNull(0) ? null : cursor.getString(0);
                if (!cursor.isNull(1)) {
                    url = cursor.getString(1);
                }
                boolean darMode = true;
                // Same rule as getById: a stored 0 is false, any other value is true.
                if (cursor.getInt(2) == 0) {
                    darMode = false;
                }
                arrayList.add(new WallpaperMineEntity(id, url, darMode));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.b();
        }
    }

    /**
     * The adapters and the shared delete-all statement are built once and all use the same
     * database.
     */
    public WallpaperMineDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfWallpaperMineEntity = new WallpaperMineInsertAdapter(roomDatabase);
        this.__deleteAdapterOfWallpaperMineEntity = new WallpaperMineDeleteAdapter(roomDatabase);
        this.__preparedStmtOfDeleteAll = new WallpaperMineDeleteAllStatement(roomDatabase);
    }
}
