/*
 * Room adapter for updating an app_pip row, whose only bound column is pkgName. bind fills the SET
 * value and the WHERE key, and handle executes the statement.
 */
package pip.db;

import com.drarotia.launcher.service.pip.bean.AppPipBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class PipAppUpdateAdapter extends EntityDeletionOrUpdateAdapter<AppPipBean> {
    public PipAppUpdateAdapter(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `app_pip` SET `pkgName` = ? WHERE `pkgName` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, AppPipBean appPipBean) {
        if (appPipBean.getPkgName() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, appPipBean.getPkgName());
        }
        // The key comes from the same getter as the new value, so for a bean named "a" the
        // statement becomes SET pkgName = 'a' WHERE pkgName = 'a'.
        if (appPipBean.getPkgName() == null) {
            supportStatement.bindNull(2);
        } else {
            supportStatement.bindString(2, appPipBean.getPkgName());
        }
    }
}
