package app.wallpaper.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

import f1.d_2;

/**
 * Deletes by id only; the url and darMode of the passed entity are not used.
 */
public final class WallpaperMineDeleteAdapter extends d_2 {
    public WallpaperMineDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `wallpaper_mine` WHERE `id` = ?";
    }

    @Override
    public final void e(SupportSQLiteStatement supportStatement, Object obj) {
        WallpaperMineEntity wallpaperMineEntity = (WallpaperMineEntity) obj;
        // A null id binds NULL, and since `id = NULL` is never true in SQL, no row is deleted.
        if (wallpaperMineEntity.getId() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, wallpaperMineEntity.getId());
        }
    }
}
