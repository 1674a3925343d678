/*
 * Room adapter that writes one AppPipHistoryBean into app_pip_history. Room compiles the INSERT,
 * bind fills its three parameters from the bean, and the statement runs.
 */
package pip.db;

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

public final class PipAppHistoryInsertAdapter extends EntityInsertionAdapter<AppPipHistoryBean> {
    public PipAppHistoryInsertAdapter(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a constraint conflict delete the old row and insert this one, instead
        // of failing.
        return "INSERT OR REPLACE INTO `app_pip_history` (`pkgName`,`updateTime`,`isShow`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, AppPipHistoryBean appPipHistoryBean) {
        if (appPipHistoryBean.getPkgName() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, appPipHistoryBean.getPkgName());
        }
        supportStatement.bindLong(2, appPipHistoryBean.getUpdateTime());
        // The boolean is stored as 1 or 0 because SQLite has no boolean column type.
        supportStatement.bindLong(3, appPipHistoryBean.isShow() ? 1 : 0);
    }
}
