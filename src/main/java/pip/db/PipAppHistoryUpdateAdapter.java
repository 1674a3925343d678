/*
 * Room adapter that overwrites an app_pip_history row. bind fills the three SET values from the
 * bean and then the WHERE key, and Room executes the statement through handle.
 */
package pip.db;

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class PipAppHistoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<AppPipHistoryBean> {
    public PipAppHistoryUpdateAdapter(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR REPLACE resolves a constraint conflict raised by the update by removing the
        // conflicting row rather than aborting.
        return "UPDATE OR REPLACE `app_pip_history` SET `pkgName` = ?,`updateTime` = ?,`isShow` = ? WHERE `pkgName` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, AppPipHistoryBean appPipHistoryBean) {
        if (appPipHistoryBean.getPkgName() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, appPipHistoryBean.getPkgName());
        }
        supportStatement.bindLong(2, appPipHistoryBean.getUpdateTime());
        supportStatement.bindLong(3, appPipHistoryBean.isShow() ? 1 : 0);
        // Parameter 4 is the WHERE key, bound from the same pkgName as parameter 1, so the name
        // never changes. For example, a bean ("a", 500, true) sets updateTime 500 and isShow 1 on
        // row "a".
        if (appPipHistoryBean.getPkgName() == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, appPipHistoryBean.getPkgName());
        }
    }
}
