/*
 * Suspending data access for app_custom rows: each method takes a Kotlin Continuation and returns
 * Object, letting a coroutine caller await an insert, a delete or the full list of beans.
 */
package app.customapp.dao;

import com.drarotia.launcher.service.customapp.AppCustomBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppCustomDao {
    /**
     * 插入
     */
    Object insert(final AppCustomBean appCustomBean, final Continuation<? super Unit> $completion);

    /**
     * 删除
     */
    Object delete(final AppCustomBean appCustomBean, final Continuation<? super Unit> $completion);

    /**
     * 获取全部
     */
    Object getAll(Continuation<? super List<AppCustomBean>> paramContinuation);
}
