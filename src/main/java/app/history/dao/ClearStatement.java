/*
 * Supplies Room with the SQL that deletes every row of light_app_history; the statement is
 * compiled once and shared through acquire and release.
 */
package app.history.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearStatement extends SharedSQLiteStatement {
    public ClearStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        String _query = "DELETE FROM light_app_history";
        return _query;
    }
}
