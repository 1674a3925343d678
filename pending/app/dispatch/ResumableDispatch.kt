/*
 * Adds a resumption entry point to DispatchBase that passes the continuation straight on to
 * dispatchImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import app.coroutine.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

public open class ResumableDispatch<T>(
    context: CoroutineContext,
    active: Boolean
) : DispatchBase<T>(context, active), Resumable<T> {
    /**
     * Throws ClassCastException if the continuation is not a ContinuationImpl.
     */
    final override fun dispatchResume(context: Continuation<T>): Any? = dispatchImpl(context as ContinuationImpl)
}
