/*
 * Reusable shared statement that empties the whole app_custom table and takes no bind arguments.
 */
package app.customapp.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AppCustomDeleteAllStatement extends SharedSQLiteStatement {
    public AppCustomDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM app_custom";
    }
}
