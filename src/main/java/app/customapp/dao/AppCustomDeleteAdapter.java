/*
 * Deletes app_custom rows matched by pkgName; Room compiles the statement from createQuery and
 * calls bind once per bean.
 */
package app.customapp.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.customapp.AppCustomBean;

public final class AppCustomDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public AppCustomDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `app_custom` WHERE `pkgName` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        AppCustomBean appCustomBean = (AppCustomBean) value;
        // A null pkgName binds NULL, and pkgName = NULL is never true in SQL, so such a bean
        // deletes zero rows.
        if (appCustomBean.getPkgName() == null)
            statement.bindNull(1);
        else
            statement.bindString(1, appCustomBean.getPkgName());
    }
}
