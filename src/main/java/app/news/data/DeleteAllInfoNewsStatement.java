/*
 * Supplies the SQL for a reusable statement that removes every info_news row and binds no
 * parameters.
 */
package app.news.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllInfoNewsStatement extends SharedSQLiteStatement {
    public DeleteAllInfoNewsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM info_news";
    }
}
