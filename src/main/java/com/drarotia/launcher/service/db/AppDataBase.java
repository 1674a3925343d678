/*
 * Abstract Room database that exposes five DAO getters; AppDataBase_Impl builds each DAO on its
 * first call and reuses it afterward, and the nested empty Placeholder is only instantiated by
 * Migration2To3.
 */
package com.drarotia.launcher.service.db;

import androidx.room.RoomDatabase;

import app.history.AppHistoryDao;
import app.customapp.dao.AppCustomDao;
import com.drarotia.launcher.main.rubbish.utils.cache.CacheDao;
import app.news.data.InfoNewsDao;
import app.history.dao.LightAppHistoryDao;

public abstract class AppDataBase extends RoomDatabase {

    // Empty spec instance held by the 2 to 3 migration.
    public static final class Placeholder {
    }

    public abstract AppCustomDao getAppCustomDao();

    public abstract AppHistoryDao getAppHistoryDao();

    public abstract CacheDao getFileCacheDao();

    public abstract InfoNewsDao getInfoNewsDao();

    public abstract LightAppHistoryDao getLightAppHistoryDao();
}
