/*
 * Runnable that resumes the stored cancellable continuation with Unit through resumeUndispatched,
 * naming the HandlerContext as the dispatcher so the continuation continues in this run call
 * instead of being dispatched again.
 */
package app.coroutines;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

public final class DispatchTask implements Runnable {
    public final CancellableContinuation continuation;
    public final HandlerContext dispatcher;

    public DispatchTask(CancellableContinuationImpl cancellableContinuation, HandlerContext dispatcher) {
        this.continuation = cancellableContinuation;
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
