/*
 * Room adapter that deletes the app_pip row matching a bean's package name. Room compiles
 * createQuery's statement, calls bind to fill its single parameter from the bean, and then
 * executes it.
 */
package pip.db;

import com.drarotia.launcher.service.pip.bean.AppPipBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class PipAppDeleteAdapter extends EntityDeletionOrUpdateAdapter<AppPipBean> {
    public PipAppDeleteAdapter(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `app_pip` WHERE `pkgName` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, AppPipBean appPipBean) {
        // A null name binds SQL NULL, which no = comparison matches, so nothing is deleted.
        if (appPipBean.getPkgName() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, appPipBean.getPkgName());
        }
    }
}
