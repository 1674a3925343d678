/*
 * Reusable Room statement that empties the whole app_pip table; SharedSQLiteStatement compiles the
 * SQL once and hands out that statement on each acquire.
 */
package pip.db;

import androidx.room.SharedSQLiteStatement;

import com.drarotia.launcher.service.pip.db.PipAppDatabase;

public final class PipAppDeleteAllStatement extends SharedSQLiteStatement {
    public PipAppDeleteAllStatement(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM app_pip";
    }
}
