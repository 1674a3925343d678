/*
 * Shared continuation with an empty coroutine context, for places that need a continuation but
 * have no work on resumption.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation instance = new EmptyContinuation();
    public static final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

    @Override
    public final CoroutineContext getContext() {return emptyContext;}
    @Override
    public final void resumeWith(Object result) {}
}
