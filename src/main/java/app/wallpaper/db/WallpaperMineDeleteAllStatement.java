/*
 * Shared, reusable Room statement that deletes every wallpaper_mine row; it has no placeholders,
 * so nothing is bound.
 */
package app.wallpaper.db;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WallpaperMineDeleteAllStatement extends SharedSQLiteStatement {
    public WallpaperMineDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE  FROM wallpaper_mine";
    }
}
