/*
 * Supplies Room's update adapter with a statement that rewrites all eight columns of the
 * light_app_history row whose id matches the entity, and binds the entity's fields into it before
 * each execution. OR REPLACE means that if the new values collide with another row on a unique
 * constraint, that other row is deleted so the update can go through.
 */
package app.history.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

public final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public UpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR REPLACE `light_app_history` SET `id` = ?,`name` = ?,`desc` = ?,`icon` = ?,`type` = ?,`url` = ?,`showMode` = ?,`updateTime` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        LightAppHistoryBean entity = (LightAppHistoryBean) o;
        // Positions 1 to 8 fill the SET list in column order; strings bind as NULL when absent,
        // and updateTime binds as a long.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getName());
        }
        if (entity.getDesc() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getDesc());
        }
        if (entity.getIcon() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getIcon());
        }
        if (entity.getType() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getType());
        }
        if (entity.getUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getUrl());
        }
        if (entity.getShowMode() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getShowMode());
        }
        statement.bindLong(8, entity.getUpdateTime());
        // Position 9 is the WHERE key and takes the same id as position 1, so the row keeps its
        // id; with a null id, WHERE id = NULL matches no row and nothing is updated.
        if (entity.getId() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getId());
        }
    }
}
