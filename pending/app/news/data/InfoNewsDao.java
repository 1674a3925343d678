package app.news.data;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.List;

public interface InfoNewsDao {

    Object insert(InfoNewsBean bean, b9.c_2<? super x8.c_2> continuation);

    Object update(InfoNewsBean bean, b9.c_2<? super x8.c_2> continuation);

    /**
     * Matches releaseTime in [startOfDay, startOfDay + 86400), a one-day window counted in
     * seconds.
     */
    Object getNewsByReleaseTime(long startOfDay, b9.c_2<? super List<InfoNewsBean>> continuation);
}
