/*
 * Updates the app_custom row matched by pkgName; OR REPLACE removes any other row that the update
 * would clash with on a unique constraint instead of aborting.
 */
package app.customapp.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.customapp.AppCustomBean;

public final class AppCustomUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public AppCustomUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `app_custom` SET `pkgName` = ?,`insertTime` = ? WHERE `pkgName` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        AppCustomBean appCustomBean = (AppCustomBean) value;
        if (appCustomBean.getPkgName() == null)
            statement.bindNull(1);
        else
            statement.bindString(1, appCustomBean.getPkgName());
        statement.bindLong(2, appCustomBean.getInsertTime());
        // pkgName is bound twice, as the new value (1) and the WHERE key (3), so only insertTime
        // really changes; a null pkgName matches no row.
        if (appCustomBean.getPkgName() == null)
            statement.bindNull(3);
        else
            statement.bindString(3, appCustomBean.getPkgName());
    }
}
