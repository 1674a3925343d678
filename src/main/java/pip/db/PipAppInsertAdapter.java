/*
 * Room adapter that inserts one package name into app_pip. Room compiles createQuery's statement,
 * bind fills its only parameter, and the statement then executes.
 */
package pip.db;

import com.drarotia.launcher.service.pip.bean.AppPipBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

public final class PipAppInsertAdapter extends EntityInsertionAdapter<AppPipBean> {
    public PipAppInsertAdapter(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE turns a constraint conflict into replacing the old row, so the insert does
        // not fail on it.
        return "INSERT OR REPLACE INTO `app_pip` (`pkgName`) VALUES (?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, AppPipBean appPipBean) {
        if (appPipBean.getPkgName() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, appPipBean.getPkgName());
        }
    }
}
