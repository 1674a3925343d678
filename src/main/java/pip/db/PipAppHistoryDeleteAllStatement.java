/*
 * Shared Room statement that deletes every row of app_pip_history; SharedSQLiteStatement compiles
 * it once and reuses it across acquires.
 */
package pip.db;

import androidx.room.SharedSQLiteStatement;

import com.drarotia.launcher.service.pip.db.PipAppDatabase;

public final class PipAppHistoryDeleteAllStatement extends SharedSQLiteStatement {
    public PipAppHistoryDeleteAllStatement(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM app_pip_history";
    }
}
