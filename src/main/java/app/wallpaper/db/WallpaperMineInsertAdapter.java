/*
 * Room insertion adapter for wallpaper entries; inserting an id that is already stored replaces
 * that row instead of failing.
 */
package app.wallpaper.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

/**
 * Bind order in bind() must match the column order in createQuery(): id, url, darMode.
 */
public final class WallpaperMineInsertAdapter extends EntityInsertionAdapter {
    public WallpaperMineInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `wallpaper_mine` (`id`,`url`,`darMode`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        WallpaperMineEntity wallpaperMineEntity = (WallpaperMineEntity) obj;
        // A null id or url is bound as SQL NULL instead of a string, and the getters return it as
        // null again.
        if (wallpaperMineEntity.getId() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, wallpaperMineEntity.getId());
        }
        if (wallpaperMineEntity.getUrl() == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindString(2, wallpaperMineEntity.getUrl());
        }
        // The boolean is stored as an integer, true as 1 and false as 0, and the DAO's readers
        // turn 0 back into false and any other value into true.
        supportStatement.bindLong(3, wallpaperMineEntity.getDarMode() ? 1 : 0);
    }
}
