/*
 * Room migration from schema 1 to 2 that creates the app_custom table keyed by index; IF NOT
 * EXISTS leaves an existing table untouched.
 */
package app.db.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class CreateAppCustomTableMigration extends Migration {
    public CreateAppCustomTableMigration() {
        super(1, 2);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `app_custom` (`index` INTEGER NOT NULL, `pkgName` TEXT NOT NULL, PRIMARY KEY(`index`))");
    }
}
