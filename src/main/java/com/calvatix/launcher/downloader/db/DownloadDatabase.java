/*
 * Room database for download records; DownloadDatabase_Impl supplies the schema and the
 * DownloadDao.
 */
package com.calvatix.launcher.downloader.db;

import androidx.room.RoomDatabase;

import com.calvatix.launcher.downloader.db.dao.DownloadDao;

public abstract class DownloadDatabase extends RoomDatabase {
    public abstract DownloadDao downloadDao();
}
