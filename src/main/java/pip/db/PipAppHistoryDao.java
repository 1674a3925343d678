/*
 * Data access contract for app_pip_history rows, written as compiled Kotlin suspend functions:
 * each method takes a Continuation and returns Object, completing with an AppPipHistoryBean, a
 * list of them, or Unit.
 */
package pip.db;

import kotlin.coroutines.Continuation;

import com.drarotia.launcher.service.pip.bean.AppPipHistoryBean;

import kotlin.Unit;

import java.util.List;

public interface PipAppHistoryDao {
    Object delete(AppPipHistoryBean appPipHistoryBean, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<AppPipHistoryBean>> continuation);

    Object getByPkgName(String str, Continuation<? super AppPipHistoryBean> continuation);

    Object insert(AppPipHistoryBean appPipHistoryBean, Continuation<? super Unit> continuation);

    Object update(AppPipHistoryBean appPipHistoryBean, Continuation<? super Unit> continuation);
}
