/*
 * Migration from version 2 to 3 that rebuilds app_custom to add a NOT NULL insertTime column with
 * default 0. It creates a new table, copies pkgName across, drops the old table and renames the
 * new one into place.
 */
package com.drarotia.launcher.service.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration2To3 extends Migration {
    public final AppDataBase.Placeholder placeholder;

    public Migration2To3() {
        super(2, 3);
        this.placeholder = new AppDataBase.Placeholder();
    }

    @Override
    public final void migrate(SupportSQLiteDatabase frameworkSQLiteDatabase) {
        frameworkSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_custom` (`pkgName` TEXT NOT NULL, `insertTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pkgName`))");
        // Only pkgName is copied, so every migrated row gets the column default and reads 0 for
        // insertTime.
        frameworkSQLiteDatabase.execSQL("INSERT INTO `_new_app_custom` (`pkgName`) SELECT `pkgName` FROM `app_custom`");
        frameworkSQLiteDatabase.execSQL("DROP TABLE `app_custom`");
        frameworkSQLiteDatabase.execSQL("ALTER TABLE `_new_app_custom` RENAME TO `app_custom`");
    }
}
