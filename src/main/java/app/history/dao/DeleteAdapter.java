/*
 * Binds an entity's id into a single-row delete on light_app_history for Room's deletion adapter,
 * which compiles createQuery once and calls bind for each entity it deletes.
 */
package app.history.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `light_app_history` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        LightAppHistoryBean entity = (LightAppHistoryBean) o;
        // A null id is bound as NULL, and since NULL = NULL is never true in SQL, the delete then
        // matches no row.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
    }
}
