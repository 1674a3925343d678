package app.db;

import androidx.room.Room;

import com.drarotia.launcher.App;
import com.drarotia.launcher.service.db.AppDataBase;

public final class AppDatabaseProvider {
    /**
     * Builds the AppDataBase stored under the name "sf_db" for the given app.
     */
    public static final AppDataBase provideDatabase(App app) {
        return (AppDataBase) Room.databaseBuilder(app, AppDataBase.class, "sf_db").build();
    }
}
