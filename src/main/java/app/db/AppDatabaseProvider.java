package app.db;

import androidx.room.Room;

import android.content.Context;

import com.drarotia.launcher.service.db.AppDataBase;

public final class AppDatabaseProvider {
    private static AppDataBase database;

    /**
     * Builds the AppDataBase stored under the name "sf_db" for the given app on the first call,
     * and hands every later caller that same instance.
     */
    public static final synchronized AppDataBase provideDatabase(Context app) {
        if (database == null) {
            database = (AppDataBase) Room.databaseBuilder(app, AppDataBase.class, "sf_db").build();
        }
        return database;
    }
}
