/*
 * Room deletion adapter that removes the wallpaper_mine row whose id equals the entity's id, bound
 * to the single placeholder.
 */
package app.wallpaper.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

public final class WallpaperMineDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public WallpaperMineDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `wallpaper_mine` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        WallpaperMineEntity wallpaperMineEntity = (WallpaperMineEntity) obj;
        // A null id binds SQL NULL, and since id = NULL is never true in SQL, such an entity
        // deletes no rows.
        if (wallpaperMineEntity.getId() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, wallpaperMineEntity.getId());
        }
    }
}
