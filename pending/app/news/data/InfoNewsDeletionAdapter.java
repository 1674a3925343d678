package app.news.data;

import androidx.room.RoomDatabase;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import f1.d_2;

import db.e_2;

public final class InfoNewsDeletionAdapter extends d_2 {

    public InfoNewsDeletionAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        // Only the id is bound, so no other field of the bean affects which row is deleted.
        return "DELETE FROM `info_news` WHERE `id` = ?";
    }

    @Override
    public final void e(e_2 statement, Object obj) {
        InfoNewsBean entity = (InfoNewsBean) obj;

        // With a null id, `id` = NULL matches no row in SQL.
        if (entity.getId() == null) {
            statement.Q(1);
        } else {
            statement.j(1, entity.getId());
        }

    }
}
