/*
 * Prepares a statement that deletes one info_news row, chosen by the bean's id.
 */
package app.news.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

public final class InfoNewsDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public InfoNewsDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `info_news` WHERE `id` = ?";
    }

    /**
     * Binds only the id. A null id binds NULL, and id = NULL matches no row, so nothing is
     * deleted.
     */
    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        InfoNewsBean entity = (InfoNewsBean) obj;

        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }

    }
}
