/*
 * Declares a Room database whose only DAO accessor returns a WallpaperMineDao, implemented by
 * WallpaperDatabase_Impl.
 */
package com.drarotia.launcher.service.wallpaper.db;

import androidx.room.RoomDatabase;

import app.wallpaper.db.WallpaperMineDao;

public abstract class WallpaperDatabase extends RoomDatabase {

    public abstract WallpaperMineDao wallpaperDao();
}
