package app.history.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

import roomdb.EntityAdapter;

/**
 * Binds only the id, the single parameter of the delete.
 */
public final class DeleteAdapter extends EntityAdapter {
    public DeleteAdapter(RoomDatabase __db) {
        super(__db, 0);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `light_app_history` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        LightAppHistoryBean entity = (LightAppHistoryBean) o;
        // A null id binds NULL, and `id` = NULL matches no row, so nothing is deleted.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
