/*
 * Data access contract for the app_pip table, in the compiled form of Kotlin suspend functions:
 * each method takes a Continuation and returns Object, completing with an AppPipBean, a list of
 * them, or Unit.
 */
package pip.db;

import kotlin.coroutines.Continuation;

import com.drarotia.launcher.service.pip.bean.AppPipBean;

import kotlin.Unit;

import java.util.List;

public interface PipAppDao {
    Object delete(AppPipBean appPipBean, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<AppPipBean>> continuation);

    Object getByPkgName(String str, Continuation<? super AppPipBean> continuation);

    Object insert(AppPipBean appPipBean, Continuation<? super Unit> continuation);

    Object update(AppPipBean appPipBean, Continuation<? super Unit> continuation);
}
