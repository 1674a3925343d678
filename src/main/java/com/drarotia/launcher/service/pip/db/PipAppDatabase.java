/*
 * Room database abstraction exposing two DAO getters, PipAppDao and PipAppHistoryDao, implemented
 * by a subclass.
 */
package com.drarotia.launcher.service.pip.db;

import androidx.room.RoomDatabase;

import pip.db.PipAppDao;
import pip.db.PipAppHistoryDao;

public abstract class PipAppDatabase extends RoomDatabase {
    public abstract PipAppDao getAppPipDao();

    public abstract PipAppHistoryDao getAppPipHistoryDao();
}
