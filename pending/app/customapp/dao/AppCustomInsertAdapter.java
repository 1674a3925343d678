package app.customapp.dao;

import androidx.room.RoomDatabase;

import com.drarotia.launcher.service.customapp.AppCustomBean;

import db.SupportStatement;

import storage.EntityAdapter;

/**
 * Binds an AppCustomBean to the app_custom insert statement.
 */
public final class AppCustomInsertAdapter extends EntityAdapter {
    public AppCustomInsertAdapter(RoomDatabase database) {
        super(database, 1);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE: a row that conflicts on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `app_custom` (`pkgName`,`insertTime`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportStatement statement, Object value) {
        AppCustomBean appCustomBean = (AppCustomBean) value;
        // Placeholders are 1-based and follow createQuery: 1 is pkgName, 2 is insertTime.
        if (appCustomBean.getPkgName() == null)
            statement.bindNull(1);
        else
            statement.bindString(1, appCustomBean.getPkgName());
        statement.bindLong(2, appCustomBean.getInsertTime());
    }
}
