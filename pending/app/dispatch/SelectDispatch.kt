/*
 * Registers a SelectState on construction; trySelect repeats attemptSelect until it stops asking
 * for a retry, and selectResume passes a continuation to selectImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import network.ApiResponse
import app.common.ViewFinder
import app.coroutine.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectDispatch<T>(
    state: SelectState
) : SelectBase(true), SelectClause<T> {

    init {
        registerState(state)
    }

    final override fun trySelect(state: ApiResponse): Boolean {
        do {
            // currentOp() is read again on each pass, so a retry uses the latest value.
            val result = attemptSelect(currentOp(), state)
            // Only ALREADY_COMPLETED gives false; COMPLETING_RETRY loops, and any other result
            // returns true.
            if (result === ViewFinder.ALREADY_COMPLETED) {
                return false
            }
        } while (result !== ViewFinder.COMPLETING_WAITING && result === ViewFinder.COMPLETING_RETRY)
        return true
    }

    /**
     * The continuation must be a ContinuationImpl, or the cast throws.
     */
    final override fun selectResume(context: Continuation<T>): Any? =
        selectImpl(context as ContinuationImpl)
}
