/*
 * Declares news storage in coroutine form: each method takes a Continuation and returns Object
 * rather than its result directly.
 */
package app.news.data;

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface InfoNewsDao {

    Object insert(InfoNewsBean bean, Continuation<? super Unit> continuation);

    Object update(InfoNewsBean bean, Continuation<? super Unit> continuation);

    Object getNewsByReleaseTime(long startOfDay, Continuation<? super List<InfoNewsBean>> continuation);
}
