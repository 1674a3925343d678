/*
 * Writes light-app history entities into light_app_history for Room's insertion adapter:
 * createQuery supplies one insert covering all eight columns, and bind fills its placeholders from
 * an entity before each execution. Because the statement is INSERT OR REPLACE, a new row that
 * collides with an existing one on a unique constraint replaces that row instead of failing.
 */
package app.history.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

public final class InsertAdapter extends EntityInsertionAdapter {
    public InsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `light_app_history` (`id`,`name`,`desc`,`icon`,`type`,`url`,`showMode`,`updateTime`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast requires every object handed to the adapter to be a LightAppHistoryBean;
        // anything else throws ClassCastException.
        LightAppHistoryBean entity = (LightAppHistoryBean) o;
        // Placeholder positions 1 to 7 follow the column order in createQuery, and each string
        // field is bound as NULL when absent.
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
        // updateTime is a primitive long, so it is bound directly with no null check.
        statement.bindLong(8, entity.getUpdateTime());
    }
}
