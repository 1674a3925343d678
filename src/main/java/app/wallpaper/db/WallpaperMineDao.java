/*
 * Data access contract for stored wallpaper entries: find one by id, list all, insert one or a
 * batch, delete one, and clear all through a suspending call that takes a Kotlin continuation.
 */
package app.wallpaper.db;

import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface WallpaperMineDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    void delete(WallpaperMineEntity wallpaperMineEntity);

    WallpaperMineEntity getById(String str);

    ArrayList<WallpaperMineEntity> getAll();

    void insert(WallpaperMineEntity wallpaperMineEntity);

    void insertAll(List<WallpaperMineEntity> list);
}
