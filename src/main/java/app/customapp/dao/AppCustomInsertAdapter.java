/*
 * Binds an AppCustomBean into an insert into app_custom; with OR REPLACE, a row clashing on a
 * unique constraint is replaced instead of the insert failing.
 */
package app.customapp.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.customapp.AppCustomBean;

public final class AppCustomInsertAdapter extends EntityInsertionAdapter {
    public AppCustomInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `app_custom` (`pkgName`,`insertTime`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        AppCustomBean appCustomBean = (AppCustomBean) value;
        if (appCustomBean.getPkgName() == null)
            statement.bindNull(1);
        else
            statement.bindString(1, appCustomBean.getPkgName());
        // Bind indices are 1-based and follow the column list in createQuery, so index 2 is
        // insertTime.
        statement.bindLong(2, appCustomBean.getInsertTime());
    }
}
