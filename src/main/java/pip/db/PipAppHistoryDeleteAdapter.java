/*
 * Room adapter that deletes the app_pip_history row whose pkgName equals the bean's. Room compiles
 * createQuery once, fills the single parameter through bind, and executes it from handle.
 */
package pip.db;

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;
import com.drarotia.launcher.service.pip.db.PipAppDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class PipAppHistoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<AppPipHistoryBean> {
    public PipAppHistoryDeleteAdapter(PipAppDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `app_pip_history` WHERE `pkgName` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportStatement, AppPipHistoryBean appPipHistoryBean) {
        // Only the name is bound. A null binds SQL NULL, which no = test matches, so nothing is
        // removed.
        if (appPipHistoryBean.getPkgName() == null) {
            supportStatement.bindNull(1);
        } else {
            supportStatement.bindString(1, appPipHistoryBean.getPkgName());
        }
    }
}
