/*
 * Declares coroutine-based access to light-app history: each method takes a Continuation, so
 * callers can read all rows, insert one or many, or delete them all without blocking the calling
 * thread.
 */
package app.history.dao;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LightAppHistoryDao {

    Object getAll(Continuation<? super List<LightAppHistoryBean>> continuation);

    Object insert(LightAppHistoryBean bean, Continuation<? super Unit> continuation);

    Object insertAll(ArrayList list, Continuation continuation);

    Object clear(Continuation<? super Unit> continuation);
}
